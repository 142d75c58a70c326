// Stand-in for Compose's internal pointer data that the project's copied pointer code reads.
package app.pointer

class PointerData(val id: Long, val pressed: Boolean)

object PointerIds {
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
