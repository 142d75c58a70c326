/*
 * Holds four optional colour values for a control's normal, selected and disabled states and
 * compares them by value. hashCode and toString also account for text sizes, typefaces and a
 * disabled text colour that are never stored and are always null.
 */
package ui.theme

class StateStyle(
    val textColor: Int?,
    val selectedBackgroundColor: Int?,
    val selectedTextColor: Int?,
    val disabledBackgroundColor: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateStyle) return false

        return textColor == other.textColor &&
            selectedBackgroundColor == other.selectedBackgroundColor &&
            selectedTextColor == other.selectedTextColor &&
            disabledBackgroundColor == other.disabledBackgroundColor
    }

    // The always-null style fields still take part in the hash as 0 (31^3 = 29791).
    override fun hashCode(): Int {
        // Null colours add 0. For example, with only disabledBackgroundColor = 1 the result is 1 *
        // 29791 = 29791. Larger inputs wrap around, since Int arithmetic overflows silently.
        var result = (textColor?.hashCode() ?: 0) * 29791
        result = (result + (selectedBackgroundColor?.hashCode() ?: 0)) * 31
        result = (result + (selectedTextColor?.hashCode() ?: 0)) * 29791
        result = (result + (disabledBackgroundColor?.hashCode() ?: 0)) * 29791
        return result
    }

    override fun toString(): String =
        "StateStyle(" +
            "textColor=$textColor, textSize=${null}, textTypeface=${null}, " +
            "selectedBackgroundColor=$selectedBackgroundColor, selectedTextColor=$selectedTextColor, selectedTextSize=${null}, selectedTextTypeface=${null}, " +
            "disabledBackgroundColor=$disabledBackgroundColor, disabledTextColor=${null}, disabledTextSize=${null}, disabledTextTypeface=${null})"
}
