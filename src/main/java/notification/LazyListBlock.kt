package notification

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable

// One lambda class serving three uses, selected by kind:
// 0 - list content type: reads the item at the given index and returns null;
// 1 - places every item of the list at (0, 0);
// otherwise - passes the argument to every function in the list.
class LazyListBlock(
    val items: List<Any?>,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val index = (argument as Number).toInt()
            // The read is discarded, but an out-of-range index still throws.
            items[index]
            null
        }

        1 -> {
            val builder = argument as Placeable.PlacementScope
            for (placeable in items) {
                with(builder) { (placeable as Placeable).place(0, 0) }
            }
            Unit
        }

        else -> {
            // Each item must be a one-argument function; any other item makes the cast fail when
            // it is invoked.
            for (item in items) {
                (item as (Any?) -> Any?).invoke(argument)
            }
            Unit
        }
    }
}
