/*
 * Returns a view from the FilterDropDown's binding on demand: id 0 gives searchInput, and any
 * other id gives textView.
 */
package ui.dropdown

import com.gardelia.korek.components.spinner.FilterDropDown

class DropDownLookup(
    val dropDown: FilterDropDown,
    val id: Int
) : () -> Any? {

    override fun invoke(): Any? {

        return when (id) {
            0 -> this.dropDown.binding.searchInput
            else -> this.dropDown.binding.textView
        }
    }
}
