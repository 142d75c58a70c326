/*
 * Wraps one button label. text, selectedText and disabledText all hold the constructor's value, so
 * equals, hashCode and toString in effect depend only on that string. Two states with the same
 * label are equal and hash alike.
 */
package ui.theme

class ButtonTextState(
    text: String
) {
    val text = text
    val selectedText = text
    val disabledText = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonTextState) return false

        return text == other.text &&
            selectedText == other.selectedText &&
            disabledText == other.disabledText
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selectedText.hashCode()
        result = 31 * result + disabledText.hashCode()
        return result
    }

    override fun toString(): String =
        "State(text=$text, selectedText=$selectedText, disabledText=$disabledText)"
}
