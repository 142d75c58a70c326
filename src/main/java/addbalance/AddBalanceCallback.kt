/*
 * Turns values observed on the add-balance screen into view updates, dialogs and navigation on
 * AddBalanceFragment, with one handler per caseIndex. Each instance is fixed to a single case when
 * it is built, so invoke only casts the untyped value to what that case expects and forwards it.
 * The handlers read and write the fragment's binding and the view model's switch state, which the
 * loan details, switch and send handlers share. A value of the wrong type for the chosen case
 * fails at the cast in invoke.
 */
package addbalance

import android.text.util.Linkify
import android.view.LayoutInflater
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp
import com.gardelia.korek.apis.models.prepaidHistory.PrepaidRechargeHistoryModel
import com.gardelia.korek.databinding.RechargeHistoryLatestRowBinding
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import app.locale.UiHelpers
import web.WebIntents

/** The screen's views, by the name this callback calls them. */
private fun AddBalanceFragment.getBinding() = binding

// Routes an observed value to the AddBalanceFragment handler chosen by caseIndex.
class AddBalanceCallback(
    val fragment: AddBalanceFragment,
    val caseIndex : Int
) : Function1<Any?, Unit> {

    /**
     * Any caseIndex above 7, or below 0, falls through to the confirm-code handler.
     */
    override fun invoke(response: Any?) {
        when (caseIndex) {

            0 -> observeLoansDetials(response as ApiDataModel<*, GetLoansDetailsRsp>?)
            1 -> observeLoansBackUrlRsp(response as ApiDataModel<*, WalletUrlRsp>)
            2 -> observeSwitchButton(response as ApiDataModel<*, StatuscodeResp>)
            3 -> observeSwitchError(response as Pair<*, CharSequence?>)
            4 -> observeSendResponse(response as ApiDataModel<*, StatuscodeResp>?)
            5 -> fragment.updateSwitchState()
            6 -> observeRecentRecharges(response as List<PrepaidRechargeHistoryModel>?)
            7 -> observeConfirmResponse(response as ApiDataModel<*, StatuscodeResp>?)
            else -> observeConfirmCodeResponse(response as ApiDataModel<*, StatuscodeResp>?)
        }
    }

    /**
     * Does nothing when either the wrapper or its response is null, so the views keep what they
     * showed before.
     */
    private fun observeLoansDetials(resp: ApiDataModel<*, GetLoansDetailsRsp>?) {
        val it = resp
        if (it != null) {
            val data: GetLoansDetailsRsp? = it.response
            if (data != null) {

                // Clears views from the previous response so that loan rows are not added twice
                // when new details arrive.
                fragment.getBinding().switchContainer.removeAllViews()
                // Only an explicit true enables the switch, so a null flag counts as off.
                fragment.getViewModel().getSwitchState().setValue(data.autoLoanEnabled == true)
                fragment.getBinding().summaryText.text = data.messageDescription ?: ""

                // Makes matching text in the summary clickable in place.
                Linkify.addLinks(fragment.getBinding().summaryText, 1)
                val bindingLayout = fragment.getBinding().noLoanFoundContainer

                // The "no loan" panel is shown only when there is a message and no loans, for
                // example a message with an empty or null list; any loan hides it.
                val isVisible = !data.messageDescription.isNullOrEmpty() && data.loans.isNullOrEmpty()


                UiHelpers.setVisible(bindingLayout, isVisible)

                // Loan types other than 1..4 are not shown.
                fun getMessage(type: Int?): String? = when (type) {

                    1 -> fragment.getString(2132017717)

                    2 -> fragment.getString(2132017498)

                    3 -> fragment.getString(2132017383)
                    4 -> fragment.getString(2132018241)

                    else -> null
                }

                data.loans?.let {
                    // groupBy keeps keys in first-appearance order, so types [2, 1, 2, 7] give one
                    // call for type 2 with two loans, then one for type 1, and type 7 is dropped
                    // by getMessage.
                    val loanMap = it.groupBy { it.loanType }
                    loanMap.forEach { entry ->
                        getMessage(entry.key)?.let { message ->
                            fragment.showLoans(message, entry.value)
                        }
                    }
                }

            }
        }
    }

    /**
     * Opens the returned URL in a new activity and does nothing when the response or its url is
     * null.
     */
    private fun observeLoansBackUrlRsp(it: ApiDataModel<*, WalletUrlRsp>) {
        val response = it.response
        if (response != null) {
            response.url?.let { url ->
                val context = fragment.requireContext()
                fragment.startActivity(
                    WebIntents.createIntent(context, url, null, false, null, true)
                )
            }
        }
    }

    /**
     * Re-enables the switch on every result. A status code of 0 flips the stored state. Any other
     * code, or a missing one, writes the current value back unchanged so that observers redraw the
     * switch from it.
     */
    private fun observeSwitchButton(it: ApiDataModel<*, StatuscodeResp>) {
        fragment.getBinding().typeSwitch.isEnabled = true
        val code: Int? = it.response?.statusCode?.code
        if (code != 0) {

            fragment.getViewModel().getSwitchState()
                .setValue(fragment.getViewModel().getSwitchState().getValue())
        } else {

            val nepSwitch = fragment.getViewModel().getSwitchState()
            // Assumes the state already holds a Boolean; the cast fails otherwise.
            val current: Boolean = (fragment.getViewModel().getSwitchState().getValue() as Boolean)

            nepSwitch.setValue(!current)
        }
    }

    private fun observeSwitchError(it: Pair<*, CharSequence?>) {
        fragment.getBinding().secondInput.text = it.second

    }

    /**
     * The response content is not read. Any emission reloads the view model and then shows the
     * success dialog.
     */
    private fun observeSendResponse(resp: ApiDataModel<*, StatuscodeResp>?) {
        fragment.getViewModel().reload()

        fragment.showSuccess(fragment.getString(2132017352), fragment.getString(2132018170), 2131231444)
    }

    private fun observeRecentRecharges(it: List<PrepaidRechargeHistoryModel>?) {
        // Old rows are removed first. The history card is shown only when the list has at least
        // one entry, and one row is added per entry in list order.
        fragment.getBinding().amountLayout.removeAllViews()
        val card = fragment.getBinding().rechargeHistoryCard
        UiHelpers.setVisible(
            card, it!!.isNotEmpty())
        it.forEach { prepaidRechargeHistoryModel ->
            val view = RechargeHistoryLatestRowBinding.inflate(LayoutInflater.from(fragment.context))
            view.amountText.text = "${prepaidRechargeHistoryModel.amount} ${prepaidRechargeHistoryModel.name}"
            view.dateText.text = prepaidRechargeHistoryModel.date
            fragment.getBinding().amountLayout.addView(view.root)
        }
    }

    /**
     * Dismissing this success dialog leaves the screen through the activity's back dispatcher.
     */
    private fun observeConfirmResponse(it: ApiDataModel<*, StatuscodeResp>?) {
        fragment.showSuccess(
            fragment.getString(2132017352),
            fragment.getString(2132018170),
            onDismiss = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
        )
    }

    /**
     * Unlike the confirm handler, this one stays on the screen and also tells the main view model
     * that bills were loaded.
     */
    private fun observeConfirmCodeResponse(it: ApiDataModel<*, StatuscodeResp>?) {
        fragment.showSuccess(
            fragment.getString(2132017352),
            fragment.getString(2132018170),
            onDismiss = null
        )
        MainViewModel.showBillsLoaded(fragment.mainViewModelDelegate.value)
    }
}
