package fonts

/** Font styles as ints: 0 normal, 1 italic. */
object FontStyle {
    @JvmStatic
    fun matches(style: Int, other: Int): Boolean = style == other
}
