/*
 * Fixed int arrays of resource ids grouped under search view, toolbar, button, divider and card
 * names.
 */
package app.resources;

public abstract class ResourceIds {

  /**
   * The ids in each array are in ascending order, and 16842960 appears both here and in
   * CARD_ATTRS.
   */
  public static final int[] SEARCH_VIEW_ATTRS = {
    16842960,
    2130969087,
    2130969153,
    2130969164,
    2130969409,
    2130969779,
    2130969780,
    2130969781,
    2130969782,
    2130969783,
    2130969821
  };

  public static final int[] TOOLBAR_ATTRS = {
    16842755,
    16843245,
    2130968662,
    2130969734
  };

  public static final int[] BUTTON_ATTRS = {
    16844014, 2130968578, 2130969626, 2130970239
  };

  public static final int[] DIVIDER_ATTRS = {
    2130969975
  };

  public static final int[] CARD_ATTRS = {
    16842753,
    16842960,
    2130969839
  };

}
