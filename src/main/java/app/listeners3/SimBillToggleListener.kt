/*
 * Swaps which panel of a SimBillView is visible: mode 0 shows the recharge container and hides the
 * bills list, and any other mode does the reverse.
 */
package app.listeners3

import android.view.View
import com.gardelia.korek.components.SimBillView
import app.locale.UiHelpers

class SimBillToggleListener(val billView: SimBillView, val mode:Int):View.OnClickListener {
    override fun onClick(view: View) {
        val bill = billView
       when(mode){
            0->{
                UiHelpers.show(bill.binding.rechargeContainer)
                UiHelpers.makeInvisible(bill.binding.billsRecycler)
            }
            else->{
                UiHelpers.makeInvisible(bill.binding.rechargeContainer)
                UiHelpers.show(bill.binding.billsRecycler)
            }
        }
    }
}
