/*
 * Id 0 returns the style's alpha; any other id returns the style itself.
 */
package ui.brush

class StyleAccessor(
    val style: StyleSpec,
    val id: Int
) : (() -> Any) {
    override fun invoke(): Any {
        return when (id) {
            0 -> style.alpha
            else -> style
        }
    }
}
