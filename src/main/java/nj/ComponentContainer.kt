package nj

/** What the boosters sheet works on: the offer, its boosts, and the callback that takes the result. */
class ComponentContainer<T>(
    val offer: T,
    val list: List<*>?,
    val callback: Function1<*, *>?,
    // The sheet itself, the context that opens the next sheet, and its fragment manager.
    val sheet: Any? = null,
    val context: Any? = null,
    val fragment: Any? = null,
)
