// Stand-in for the library's internal queue node that the project's copied linked-queue code links.
package queue

open class QueuedItem {
    @JvmField
    var next: QueuedItem? = null
}
