package notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment

// Content of the notification list: one placeholder item while loading, otherwise one row per
// notification when there are any.
@Suppress("UNCHECKED_CAST")
class NotificationListBuilder(
    pageState: State<PageState>?,
    val verticalPadding: Float,
    val fragment: NotificationFragment?,
) : (Any?) -> Any? {
    val pageState: State<PageState>? = pageState

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as LazyListScope
        // The loading state gets exactly one placeholder item. Any other state adds one row per
        // notification, and it adds nothing when the list is null or empty.
        when (pageState?.value) {
            Loading -> {
                val content = composableLambdaInstance(-1010194746, true, NotificationDividerItem)
                scope.item(null, null, content.asContent<@Composable LazyItemScope.() -> Unit>())
            }
            else -> {
                pageState?.value?.data?.notifications?.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        val size = list.size
                        // Kind 0 gives every row the same null content type.
                        val contentType = LazyListBlock(list, 0)
                        // The same list is passed twice: once as the rows to index, and once as
                        // the full list whose last index triggers the bottom gap and the count
                        // reset.
                        val row = NotificationItemRow(list, verticalPadding, fragment, list)
                        val itemContent = composableLambdaInstance(-1091073711, true, row)
                        scope.items(size, null, contentType as (Int) -> Any?, itemContent.asContent<@Composable LazyItemScope.(Int) -> Unit>())
                    }
            }
        }
        return Unit
    }
}

// A composable lambda is a function of every arity at once; a checked cast to a function type
// would read its arity as 2 and fail, so the content goes on unchecked.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asContent(): T = this as T
