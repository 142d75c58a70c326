/*
 * Packs many unrelated single-argument callbacks into one Function1 whose behaviour is picked by
 * the integer given at construction. Each branch first casts its argument to the type it expects,
 * so a wrong type throws ClassCastException. Most branches then return Unit or the argument
 * unchanged. A few do real work: configuring remote config, mapping call history, capitalising a
 * string, filling a lazy list or reading a view.
 */
package blockednumbers

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.CallHistory
import com.gardelia.korek.data.database.CallHistoryEntity
import composables.ListItemSingletons
import coil.compose.AsyncImagePainter
import app.remoteconfig.RemoteConfigSettings
import androidx.compose.foundation.lazy.LazyListScope

class CaseDispatchFunction(private val arity: Int): Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // The arity never changes after construction, so one instance always takes the same
        // branch.
        return when (arity) {
            // Returns the placeholder "?" whatever string is passed in.
            0 -> { // BlockedNumbersFragment.kt
                (p1 as String).let {
                    "?"
                }
            }
            1 -> {
                (p1 as AsyncImagePainter.State).let {
                    it
                }
            }
            // The nullable cast lets null through, so this branch returns Unit for null as well.
            2 -> { // PayMeConfirmPinCodeFragment.kt
                (p1 as Void?).let {
                    Unit
                }
            }
            3 -> {
                (p1 as ApiDataModel<*, *>).let {
                    Unit
                }
            }
            4 -> { // CreateNewPasswordFragment.kt
                (p1 as OnBackPressedCallback).let {
                    Unit
                }
            }
            5 -> { // PasswordPincodeFragment.kt
                (p1 as Void?).let {
                    Unit
                }
            }
            6 -> { // MyKorekApplication.kt
                (p1 as RemoteConfigSettings).let {
                    // Sets both the fetch interval and the timeout to 1000 seconds; the block ends
                    // in an assignment, so this branch returns Unit.
                    it.minimumFetchIntervalInSeconds = 1000L
                    it.fetchTimeoutInSeconds = 1000L
                }
            }
            7 -> { // RoutingActivity.kt
                (p1 as ApiDataModel<*, *>).let {
                    Unit
                }
            }
            8 -> { // EmailQrCodeFragment.kt
                (p1 as OnBackPressedCallback).let {
                    Unit
                }
            }
            9 -> { // PincodeFragment.kt
                (p1 as Void?).let {
                    Unit
                }
            }
            10 -> { // HomeFragment.kt
                (p1 as ApiDataModel<*, *>).let {
                    Unit
                }
            }
            // Null input gives an empty list. Otherwise each entity becomes a CallHistory built
            // from date, amount, amountUnit, msisdn, type, duration and durationUnit, in that
            // order. The cast does not check the element type, so a list of other objects fails
            // only when mapped.
            11 -> {
                (p1 as List<CallHistoryEntity>?)?.map { CallHistory(it.date, it.amount, it.amountUnit, it.msisdn, it.type, it.duration, it.durationUnit) } ?: emptyList<CallHistory>()
            }
            12 -> { // OfferDetailsFragment.kt
                (p1 as ApiDataModel<*, *>).let {
                    Unit
                }
            }
            13 -> { // OfferDetailsFragment.kt
                (p1 as Float?).let {
                    Unit
                }
            }
            14 -> { // ActiveOffreComponent.kt
                (p1 as String).let {
                    // Upper-cases only the first character, so "offer" becomes "Offer"; a string
                    // with no characters is returned as is.
                    if (it.isNotEmpty()) Character.toUpperCase(it[0]) + it.substring(1) else it
                }
            }
            15 -> { // ActiveOffreComponent.kt
                (p1 as String).let {
                    if (it.isNotEmpty()) Character.toUpperCase(it[0]) + it.substring(1) else it
                }
            }
            16 -> { // ActiveOffreComponent.kt
                (p1 as String).let {
                    if (it.isNotEmpty()) Character.toUpperCase(it[0]) + it.substring(1) else it
                }
            }
            17 -> { // ActiveOffreComponent.kt
                (p1 as String).let {
                    if (it.isNotEmpty()) Character.toUpperCase(it[0]) + it.substring(1) else it
                }
            }
            18 -> { // LanguageComponent.kt
                (p1 as String).let {
                    if (it.isNotEmpty()) Character.toUpperCase(it[0]) + it.substring(1) else it
                }
            }
            19 -> {
                (p1 as LazyListScope).let {
                    // Adds ten items to the lazy list, each drawn by the shared item content.
                    it.items(10, itemContent = ListItemSingletons.itemContent)
                    Unit
                }
            }
            20 -> { // DiscountsFragment.kt
                (p1 as ApiDataModel<*, *>).let {
                    Unit
                }
            }
            // Throws ClassCastException unless the view is an AppCompatCheckBox; otherwise returns
            // its checked state as a Boolean.
            21 -> {
                (p1 as View).let {
                    (it as AppCompatCheckBox).isChecked()
                }
            }
            else -> {
                (p1 as View).let {
                    // Any arity above 21 or below 0 lands here and returns the view's id.
                    it.id
                }
            }
        }
    }
}
