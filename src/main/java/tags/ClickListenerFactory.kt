package tags

/** Told when a tag of a TagView is selected or starts out deselected, with the tag's item. */
interface ClickListenerFactory {
    fun onTagSelected(item: Any?)
    fun onTagDeselected(item: Any?)
}
