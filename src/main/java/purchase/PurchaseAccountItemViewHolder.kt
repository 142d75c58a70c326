/*
 * Binds one PurchaseGroup to an account card using only its first AccountItemsEntity. The entity's
 * name and value fill the title and subtitle. Its idType picks the label's text, its visibility
 * and the icon. The label's click listener is built from this holder, the code 29 and the entity.
 */
package purchase

import android.view.ViewGroup
import app.core.ui.BaseViewHolder
import app.locale.hide
import app.locale.makeInvisible
import app.locale.setClickListenerSafe as setSafeOnClickListener
import app.locale.show
import app.offers.ActionClickListener
import app.text.DrawableUtils
import app.viewmodel.jobs.AccountInteraction
import app.viewmodel.jobs.PurchaseGroup
import com.gardelia.korek.R
import com.gardelia.korek.databinding.PurchaseAccountItemBinding

class PurchaseAccountItemViewHolder(
    binding: PurchaseAccountItemBinding,
    val interaction: AccountInteraction
) : BaseViewHolder(binding) {
    override fun onBind() {
        (binding as PurchaseAccountItemBinding).apply {
            // Replaced on every bind so the card fills the parent's width and wraps its height.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (item as PurchaseGroup?)?.let { item ->

                item.accountItems?.let {
                    // Precondition: accountItems is non-empty, since index 0 is read directly. A
                    // null first entry leaves every view as the previous bind left it.
                    it[0]?.apply {
                        title.text = itemName
                        subTitle.text = itemValue
                        val resources = itemView.resources
                        // Types 1 to 6 map to a label string, and any other type gives null, which
                        // hides the label (gone). For example, idType 3 shows the
                        // dash_acc_loan_msg text.
                        when (idType) {
                            1 -> R.string.account_management_top_up_card
                            2 -> R.string.info_associated_msisdn
                            3 -> R.string.dash_acc_loan_msg
                            4 -> R.string.remaining_credit_action
                            5 -> R.string.total_amnt_prepaid_pending_auto
                            6 -> R.string.prepaid_balance_action
                            else -> null
                        }?.let { resources.getString(it) }.let {
                            if (it != null) {
                                label.show()
                                label.text = it

                            } else {
                                label.hide()
                            }
                        }
                        // This second pass overrides the visibility set just above. Types 1 to 4
                        // stay shown. Types 5 and 6 become invisible even though they received
                        // text. Any other type changes from gone to invisible, so it takes up
                        // space again.
                        when (idType) {
                            1 -> label.show()
                            2 -> label.show()
                            3 -> label.show()
                            4 -> label.show()
                            5 -> label.makeInvisible()
                            6 -> label.makeInvisible()
                            else -> label.makeInvisible()
                        }
                        // Types 1 to 5 have their own icon. Type 6 and any other type share
                        // dash_prepaid_balance.
                        image.setImageDrawable(
                            DrawableUtils.getDrawable(
                                itemView.resources,
                                when (idType) {
                                    1 -> R.drawable.ic_lte
                                    2 -> R.drawable.ic_msisdn
                                    3 -> R.drawable.ic_credit_limit
                                    4 -> R.drawable.ic_remaining_credit_money
                                    5 -> R.drawable.ic_amount
                                    else -> R.drawable.dash_prepaid_balance
                                }
                            )
                        )
                        // Reattached on each bind so the listener refers to the entity currently
                        // shown.
                        label.setSafeOnClickListener(
                            ActionClickListener(this@PurchaseAccountItemViewHolder, 29, this)
                        )
                    }

                }
            }
        }
    }
}
