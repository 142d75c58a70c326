package notification

import adapters.ItemAdapter
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import composables.TrackedLambda
import core.MutableValueState
import core.ValueState
import functions.SelectorFunction
import lazylist.ListContent
import lazylist.ListInterval

// Content of the notification list: one placeholder item in the two special
// page states, otherwise one row per notification when there are any.
class NotificationListBuilder(
    pageState: MutableValueState?,
    val verticalPadding: Float,
    val fragment: NotificationFragment,
) : (Any?) -> Any? {
    val pageState: ValueState? = pageState

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as ListContent
        // The two shared state instances get exactly one placeholder item. Any other state adds
        // one row per notification, and it adds nothing when the list is null or empty.
        when (pageState?.value as PageState?) {
            PageStates.loadedState,
            PageStates.pendingState -> {
                val content = NotificationLambdas.emptyStateItem
                val contentType = SelectorFunction(3, null)
                val itemContent = TrackedLambda(-1010194746, ItemAdapter(1, content), true)
                scope.intervals.addInterval(1, ListInterval(null, contentType, itemContent))
            }
            else -> {
                (pageState?.value as PageState?)?.data?.notifications?.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        val size = list.size
                        // Kind 0 gives every row the same null content type.
                        val contentType = LazyListBlock(list, 0)
                        // The same list is passed twice: once as the rows to index, and once as
                        // the full list whose last index triggers the bottom gap and the count
                        // reset.
                        val row = NotificationItemRow(list, verticalPadding, fragment, list)
                        val itemContent = TrackedLambda(-1091073711, row, true)
                        scope.intervals.addInterval(size, ListInterval(null, contentType, itemContent))
                    }
            }
        }
        return Unit
    }
}
