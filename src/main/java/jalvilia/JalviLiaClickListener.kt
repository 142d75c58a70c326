/*
 * Handles clicks on a gift offer screen, chosen by `kind`. Kind 0 checks the trimmed text in
 * `editText` one rule at a time and shows the first failure in `textFour`. If every check passes,
 * it opens a confirmation dialog built from the offer and the entered number, and confirming calls
 * `sendGift`. Any other kind starts contact picking with a kind-1 `JalviLiaCallback`, which puts
 * the chosen text back into `editText`.
 */
package jalvilia

import android.view.View

import app.listeners.DialogCallback
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaFragment

import app.util2.AppUtils
import app.ui.layout.IdValidator
import app.locale.setTextAndHideKeyboard

class JalviLiaClickListener(
    private val fragment: JalviLiaFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                val tv = fragment.binding.textFour

                // Each check reads and trims the field again. Any failure shows its message in
                // `textFour` and returns, so the dialog never opens.
                if (fragment.binding.editText.text.toString().trim().isEmpty()) {
                    tv.setTextAndHideKeyboard(fragment.getString(2132018097))
                    return
                }

                if (fragment.binding.editText.text?.toString()?.trim()?.let { it.isBlank() } == true) {
                    tv.setTextAndHideKeyboard(fragment.getString(2132017707))
                    return
                }

                // The digit and length checks run only when the text lacks a valid prefix. A
                // prefixed value skips both and goes straight to the dialog.
                if (!IdValidator.isStartsWithValidPrefix(
                        fragment.binding.editText.text.toString().trim()
                    )
                ) {
                    if (!IdValidator.isNumericOnly(
                            fragment.binding.editText.text.toString().trim()
                        )
                    ) {
                        tv.setTextAndHideKeyboard(fragment.getString(2132017964))
                        return
                    }

                    // For example, unprefixed text made only of digits that fails `hasMaxLength(8,
                    // …)` ends here with the length message.
                    if (!IdValidator.hasMaxLength(
                            8,
                            fragment.binding.editText.text.toString().trim()
                        )
                    ) {
                        // The limit is passed as the text "8", so the message shows the same
                        // number that was checked.
                        tv.setTextAndHideKeyboard(
                            fragment.getString(2132017963, 8.toString())
                        )
                        return
                    }
                }

                // If `offer` is null, the title gets a null name argument. The message's
                // `toString()` calls turn a missing name or price into "null".
                val title = fragment.resources.getString(
                    2132017646,
                    fragment.offer?.name
                )
                val message = fragment.resources.getString(
                    2132017644,
                    fragment.offer?.name.toString(),
                    fragment.binding.editText.text.toString().trim(),
                    fragment.offer?.price.toString()
                )

                val dialog = AppUtils.createConfirmationDialog(
                    title,
                    message,
                    2131231444,
                    okBtn = fragment.resources.getString(2132017476),
                    cancelBtn = fragment.resources.getString(2132017404),
                    dismissable = false
                )
                // Cancel does nothing. Only confirming sends the gift, so `sendGift` never runs
                // without the dialog.
                dialog.listener = object : DialogCallback {
                    override fun onCancel() {}

                    override fun onConfirm() {
                        fragment.sendGift()
                    }
                }
                dialog.show(fragment.childFragmentManager, null)
            }

            else -> {
                // Kind 1 takes the else branch of JalviLiaCallback, which writes the picked
                // contact text into the number field.
                fragment.pickContact(JalviLiaCallback(fragment, 1))
            }
        }
    }
}
