package ui.dropdown;

/**
 * One entry of a drop-down picker (city, gender, language, number prefix, survey answer, ...): the text
 * it shows, the id sent for it, and whether it is the picker's hint row rather than a choice.
 */
public interface LocationPickData {
    String getCaption();

    String getSpinnerID();

    Boolean isHint();
}
