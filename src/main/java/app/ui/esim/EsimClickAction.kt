/*
 * Packs several click handlers into one Function0, with type choosing the handler and deciding
 * what the three untyped slots must hold, since each case casts them and a mismatched argument
 * throws ClassCastException. Type 0 debounces a click through a shared MutableState flag and
 * resetDebounce; types 1 and 2 serialize purchase data into a Bundle and navigate through the
 * fragment's MainViewModel; any other type marks one language option as selected and retints the
 * drawables of every option.
 */
package app.ui.esim

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.apis.models.esim.pay_balance.PayWithBalanceRsp
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.components.LanguageComponent
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.json.DeviceUtils

class EsimClickAction(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val type: Int
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            // Runs the action only while the flag is true, then clears it and starts a coroutine
            // in the given scope that sets it back after resetDebounce's 500 ms delay, so further
            // clicks in that window are dropped.
            0 -> {
                val isClickable = primary as MutableState<Boolean>
                val actionToExecute = secondary as (() -> Unit)
                val coroutineScope = tertiary as CoroutineScope
                if (isClickable.value) {
                    actionToExecute.invoke()
                    isClickable.value = false
                    coroutineScope.launch {
                        resetDebounce(isClickable)
                    }
                }
            }
            // Started from the purchased eSIM list: going back returns to purchasedESimsFragment,
            // and the HTML comes from the fragment's arguments under argKey, null when the
            // fragment has no arguments.
            1 -> {
                val fragment = primary as PurchasesESimFragment
                val mainViewModel = fragment.mainViewModel
                val extras = Bundle()
                extras.putInt("ARG_GO_BACK_TO", R.id.purchasedESimsFragment)
                extras.putString(
                    ESimDetailsFragment.ARG_HTML,
                    fragment.arguments?.getString(PurchasesESimFragment.argKey)
                )
                // secondary may be null, which gives a null msisdn. tertiary must be an
                // ApiDataModel, but its response may be null, leaving the QR code, reference id and
                // messages null.
                extras.putString(
                    "ARG_SIM_INFO",
                    DeviceUtils.toJson2(
                        ESimInfo(
                            msisdn = (secondary as ESimSubmitReq?)?.numberselected,
                            qrCode = ((tertiary as ApiDataModel<*, *>).response as PayWithBalanceRsp?)?.qrCode,
                            referenceId = ((tertiary as ApiDataModel<*, *>).response as PayWithBalanceRsp?)?.referenceId,
                            messages = ((tertiary as ApiDataModel<*, *>).response as PayWithBalanceRsp?)?.messages
                        )
                    )
                )
                // Cases 1 and 2 navigate to the same destination id and differ only in the back
                // target and the argument key for the HTML.
                mainViewModel.navigateTo(2131362216, extras)
            }
            // Same as case 1 but started from the summary screen: the back target is the home tab
            // and the HTML is read under extrasKey.
            2 -> {
                val fragment = primary as ESimSummaryFragment
                val mainViewModel = fragment.mainViewModel
                val extras = Bundle()
                extras.putInt("ARG_GO_BACK_TO", R.id.home_tab)
                extras.putString(
                    ESimDetailsFragment.ARG_HTML,
                    fragment.arguments?.getString(ESimSummaryFragment.extrasKey)
                )
                // The ESimInfo is stored in the Bundle as a string produced by
                // DeviceUtils.toJson2, built from the same nullable sources as in case 1.
                extras.putString(
                    "ARG_SIM_INFO",
                    DeviceUtils.toJson2(
                        ESimInfo(
                            msisdn = (secondary as ESimSubmitReq?)?.numberselected,
                            qrCode = ((tertiary as ApiDataModel<*, *>).response as PayWithBalanceRsp?)?.qrCode,
                            referenceId = ((tertiary as ApiDataModel<*, *>).response as PayWithBalanceRsp?)?.referenceId,
                            messages = ((tertiary as ApiDataModel<*, *>).response as PayWithBalanceRsp?)?.messages
                        )
                    )
                )
                mainViewModel.navigateTo(2131362216, extras)
            }
            else -> {
                // primary is the option container, secondary the option that was tapped and
                // tertiary a text view used only for its context when resolving colors.
                val languageComponent = primary as LanguageComponent
                val demoText = tertiary as AppCompatTextView
                // Every child must be an AppCompatTextView; a child is selected only when its id
                // equals the tapped view's id, so all others are cleared.
                for (index in 0 until languageComponent.verticalLayout.childCount) {
                    languageComponent.verticalLayout.getChildAt(index).apply {
                        isSelected = id == (secondary as View).id
                        // Inside apply, isSelected and id belong to the child; null slots among
                        // the four compound drawables are skipped, and the rest turn white when
                        // selected or text_color_primary otherwise.
                        for (drawable in (this as AppCompatTextView).compoundDrawables) {
                            drawable?.setTint(
                                ContextCompat.getColor(
                                    demoText.context,
                                    if (isSelected) R.color.white else R.color.text_color_primary
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
