// Stand-in for the library's internal growable vector that the project's copied code creates over
// a starting array.
package vectors

class ItemVector<T>(var content: Array<T?>) {
    var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = item
    }

    operator fun get(index: Int): T? = content[index]
}
