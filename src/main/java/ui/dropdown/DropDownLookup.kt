package ui.dropdown

import com.gardelia.korek.components.spinner.FilterDropDown

class DropDownLookup(
    val dropDown: FilterDropDown,
    val id: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val selectionTag = FilterDropDown.NO_SELECTION
        val dropDownText = FilterDropDown.NO_SELECTION

        // id 0 yields the drop-down list view; every other id yields the label view.
        return when (id) {
            0 -> this.dropDown.binding.dropDownList
            else -> this.dropDown.binding.dropDownLabel
        }
    }
}
