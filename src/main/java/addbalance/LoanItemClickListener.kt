/*
 * Handles a tap on one loan item in a horizontal loan list and makes it the single selected loan,
 * both in the shared Loan list and on screen. It clears isSelected on every loan and sets it on
 * the tapped one. It then restyles each child of scrollContainer as unselected and restyles the
 * tapped item as selected. Mode 0 expects an AddBalanceFragment host and any other mode a
 * ProfileControlsFragment; both branches do the same work apart from that cast.
 */
package addbalance

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loans.details.Loan
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.LoanItemBinding
import com.gardelia.korek.databinding.LoansViewBinding
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment

class LoanItemClickListener(
    val loans: List<Loan>,
    val loan: Loan,
    val loansBinding: LoansViewBinding,
    val fragment: BaseFragment<*>,
    val loanItemBinding: LoanItemBinding,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (mode) {
            0 -> {
                // A fragment of another type fails this cast before any state changes.
                val host: Fragment = fragment as AddBalanceFragment
                loans.forEach {
                    it.isSelected = false
                }
                // indexOf matches by equality, so if several equal loans exist the first match is
                // marked. For loans [a, b, c], a tap on b leaves the flags false, true, false.
                loans[loans.indexOf(loan)].isSelected = true
                // Each child must be a TextView or the cast fails partway through the reset.
                loansBinding.scrollContainer.children.forEach {
                    val text = (it as TextView)
                    text.setTextColor(text.resources.getColor(2131099809, null))
                    text.background =
                        host.requireContext()
                            .getDrawable(2131230903)
                }
                // The lookup runs on the tapped view and is null-safe, so a view without R.id.text
                // keeps the unselected colour.
                view.findViewById<TextView>(R.id.text)
                    ?.setTextColor(host.resources.getColor(2131099817, null))

                loanItemBinding.text.background =
                    host.requireContext().getDrawable(2131230902)
            }

            else -> {
                // Same steps as mode 0, with the resources taken from the profile controls host.
                val host: Fragment = fragment as ProfileControlsFragment
                loans.forEach {
                    it.isSelected = false
                }
                loans[loans.indexOf(loan)].isSelected = true
                loansBinding.scrollContainer.children.forEach {
                    val text = (it as TextView)
                    text.setTextColor(text.resources.getColor(2131099809, null))
                    text.background =
                        host.requireContext()
                            .getDrawable(2131230903)
                }
                view.findViewById<TextView>(R.id.text)
                    ?.setTextColor(host.resources.getColor(2131099817, null))

                loanItemBinding.text.background =
                    host.requireContext().getDrawable(2131230902)
            }
        }
    }
}
