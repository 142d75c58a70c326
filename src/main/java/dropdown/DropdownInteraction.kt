package dropdown

import ui.dropdown.LocationPickData

/** What a FilterDropDown asks of its screen: whether its list may open, more items, and the choice made. */
interface DropdownInteraction {
    fun canShowPopup(): Boolean
    fun onFetchListOfItems()
    fun onItemSelected(data: LocationPickData)
}
