/*
 * Callback that fills one of three dropdowns on the edit-profile form with a loaded list and
 * preselects the profile's stored value. The kind number picks the target: 0 is the first spinner
 * with idLocation, 1 the second with simIdLanguage, and any other value the third with genderId.
 */
package app.profile.coroutines

import ui.dropdown.LocationPickData
import android.util.Log
import com.gardelia.korek.apis.models.Profile
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileFragment

class SpinnerFillAction(
    private val fragment: EditProfileFragment,
    private val profile: Profile,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        // A non-null value that is not a List throws ClassCastException; entries that are not
        // LocationPickData are dropped, and a null list is passed to setItems as null.
        val list = items as List<*>?
        when (kind) {
            0 -> {
                // Logs the raw list at error level, for kind 0 only.
                Log.e("hackinooooooo", list.toString())
                val spinner = fragment.binding.firstSpinner
                spinner.setItems(list?.filterIsInstance<LocationPickData>(), "", false)
                spinner.selectById(profile.idLocation)
            }
            1 -> {
                val spinner = fragment.binding.secondSpinner
                spinner.setItems(list?.filterIsInstance<LocationPickData>(), "", false)
                spinner.selectById(profile.simIdLanguage)
            }
            else -> {
                val spinner = fragment.binding.thirdSpinner
                spinner.setItems(list?.filterIsInstance<LocationPickData>(), "", false)
                spinner.selectById(profile.genderId)
            }
        }
    }
}
