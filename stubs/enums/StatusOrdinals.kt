// Stand-in for the library's internal registration-status table that the project's copied
// installation-file code calls: statuses are the numbers 1..count and their ordinal is status - 1.
package enums

object StatusOrdinals {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinal(status: Int): Int = status - 1
}
