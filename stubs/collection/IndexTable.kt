// Stand-in for the library's internal index table that the project's copied code creates: keys
// and values in two growing arrays.
package collection

class IndexTable(initialCapacity: Int, private val start: Int) {
    var keys = IntArray(initialCapacity)
    var values = arrayOfNulls<Any?>(initialCapacity)
    var size = start
}
