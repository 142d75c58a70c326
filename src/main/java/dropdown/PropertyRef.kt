package dropdown

import ui.dropdown.LocationPickData

/** Takes the item chosen in a drop-down list. */
interface PropertyRef {
    fun selectItem(data: LocationPickData)
}
