/*
 * Applies results from the profile controls screen to its fragment, choosing the UI update by the
 * type code given at construction. Each code casts its input to the type it expects, so a
 * mismatched input throws ClassCastException. Code 6 renders loan details and installs the toggle
 * listener, which sends a switch request through ProfileCheckedListener. Code 0 handles that
 * request's response and flips the toggle back on failure. The shared revertingToggle flag stops
 * the listener from sending a new request while it does so.
 */
package app.fetch

import android.text.util.Linkify
import app.locale.UiHelpers
import eightbitlab.com.blurview.RenderScriptBlur
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.CallHistoryInterface
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.loans.details.GetLoansDetailsRsp
import com.gardelia.korek.apis.models.loans.details.Loan
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment

class ProfileControlsCallback(
    val fragment: ProfileControlsFragment,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        when (type) {
            1 -> {
                val event = it as ApiDataModel<*, *>
                fragment.controlsViewModel.loadLoanDetails()
                fragment.showSuccessDialogWithDefaults(
                    title = fragment.getString(R.string.loanApplied),
                    desc = fragment.getString(R.string.bts_success_message),
                    icon = R.drawable.icon_check_rounded
                )

            }

            2 -> {
                val data = it as List<CallHistoryInterface>
                fragment.mAdapter.setItems(data)
            }

            3 -> {
                val isChecked = it as Boolean
                fragment.binding.toggle.isChecked = isChecked
            }

            6 -> {
                // A nullable cast: a null event or a null response ends this branch early, leaving
                // the current views untouched.
                val event = it as ApiDataModel<*, GetLoansDetailsRsp>?
                val response = event?.response ?: return Unit
                val f = fragment
                // Cleared first so that repeated loads replace the loan sections instead of
                // appending duplicates.
                f.binding.containerLayout.removeAllViews()
                // A null autoLoanEnabled counts as false.
                f.controlsViewModel.blockedNumbers.setValue(response.autoLoanEnabled == true)
                f.binding.captionText.text = response.messageDescription ?: ""
                // Mask 1 is Linkify.WEB_URLS, so only web addresses in the caption become links.
                Linkify.addLinks(f.binding.captionText, 1)
                // The no-loan container shows only when there is a message and no loans, for
                // example a description with a null or empty loans list.
                val showTextOnly = !response.messageDescription.isNullOrEmpty() && response.loans.isNullOrEmpty()
                UiHelpers.setVisible(f.binding.noLoanFoundContainer, showTextOnly)
                val groupIds = response.loans
                if (groupIds != null) {
                    // mutableMapOf keeps insertion order, so sections appear in the order each
                    // loanType first occurs; loans with a null type or a type outside 1 to 4 are
                    // grouped but get no section.
                    val groups = mutableMapOf<Int?, MutableList<Loan>>()
                    groupIds.forEach { item ->
                        val key = item.loanType
                        groups.getOrPut(key) { mutableListOf() }.add(item)
                    }
                    // Shown for any non-empty loan list, even when no group matches a known type.
                    if (groups.isNotEmpty()) UiHelpers.show(f.binding.lnAutoLoan)
                    for ((groupId, groupItemsList) in groups) {
                        when (groupId) {
                            1 -> {
                                f.addLoansSection(f.getString(R.string.voice), groupItemsList)
                            }

                            2 -> {
                                f.addLoansSection(f.getString(R.string.data), groupItemsList)

                            }

                            3 -> {
                                f.addLoansSection(f.getString(R.string.sms), groupItemsList)
                            }

                            4 -> {
                                f.addLoansSection(f.getString(R.string.mag_voice_internet), groupItemsList)
                            }
                        }
                    }
                }
                // Set on each code-6 result, replacing the previous listener; the caption text
                // changes on every toggle, but a request is sent only when revertingToggle is
                // false.
                f.binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        if (!revertingToggle) ProfileCheckedListener(0, f).onCheckedChanged(f.binding.toggle, true)
                        f.binding.callHistoryTV.setText(R.string.turn_off_auto_deduct)
                    } else {
                        // Turning off sends the same switch request with the off action.
                        if (!revertingToggle) ProfileCheckedListener(0, f).onCheckedChanged(f.binding.toggle, false)
                        f.binding.callHistoryTV.setText(R.string.turn_auto_deduct_caption)
                    }
                }
            }

            4 -> {
                val event = it as ApiDataModel<*, StatuscodeResp>
                fragment.binding.inputField.text?.clear()
                fragment.showSuccessDialogWithDefaults(
                    title = fragment.getString(R.string.lbl_done),
                    desc = fragment.getString(R.string.bts_success_message)
                )
            }

            5 -> {
                val list = it as List<CallHistoryInterface>
                // An empty list changes nothing, so the heading, blur and footer stay as they
                // were.
                if (list.isNotEmpty()) {
                    val f = fragment

                    val heading = f.binding.callHistoryTV
                    UiHelpers.show(heading)
                    f.mAdapter.setItems(list)
                    // Blurs the content of recyclerView at radius 10 behind the shown footer; its
                    // click listener uses code 1 of ProfileControlsClickListener.
                    val controler = f.binding.blurView.setupWith(
                        f.binding.recyclerView,
                        RenderScriptBlur(f.requireActivity())
                    )
                    controler.setBlurEnabled(true)
                    controler.setBlurRadius(10f)
                    UiHelpers.show(f.binding.blurView)
                    val textView = f.binding.footerText
                    UiHelpers.show(textView)
                    textView.setOnClickListener(ProfileControlsClickListener(fragment, 1))
                }
            }

            0 -> {
                val model = it as ApiDataModel<*, *>
                // A null response, a null statusCode or any code other than 0 counts as failure.
                val response = model.response as StatuscodeResp?
                val code = response?.statusCode?.code
                // Revert the toggle when the request did not succeed
                if (code == null || code != 0) {
                    // Setting isChecked calls the toggle's change listener synchronously, so the
                    // flag must be set first; the finally clears it even if that listener throws.
                    revertingToggle = true
                    try {
                        fragment.binding.toggle.isChecked = fragment.binding.toggle.isChecked.not()
                    } finally {
                        revertingToggle = false
                    }
                }
            }

            else -> {
                // Only the second component of the pair is used, as the input field's new text.
                val (_, text) = it as Pair<*, *>
                fragment.binding.inputField.setText(text as CharSequence?)
            }
        }
    }

    /**
     * A companion value, so one flag is shared by every callback instance and fragment.
     */
    private companion object {
        // Set while a failed request's toggle state is being restored, so no new request is sent.
        var revertingToggle = false
    }
}
