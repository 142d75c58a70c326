/*
 * Handles results for the invite screen. Selector 0 shows the fetched referral code and wires the
 * share icon and code view listeners; any other selector treats the result as a back-press
 * callback and resets the main state.
 */
package invite.ui

import androidx.activity.OnBackPressedCallback
import dispatch.InviteCodeHandler
import app.locale.setClickListenerSafe
import app.offers.ActionClickListener
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.initBlueData.ReferralCodeRsp
import com.gardelia.korek.mainPage.otherFragments.invite.InviteFragment

class InviteCallback(
    val fragment: InviteFragment,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (selector) {
            0 -> {
                result as ApiDataModel<*, *>
                (result.response as ReferralCodeRsp?)?.referralCode?.let {
                    fragment.binding.invitationCode.setCode(it)
                    val shareView = fragment.binding.shareView
                    shareView.binding.iconImage setClickListenerSafe ActionClickListener(it, 1, shareView)
                    fragment.binding.invitationCode.setListener(InviteCodeHandler(fragment))
                }
            }

            else -> {
                result as OnBackPressedCallback
                fragment.mainViewModel.resetState()
            }
        }
    }
}
