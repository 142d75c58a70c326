/*
 * Sends a click on a bill row to the holder's listener: action 0 calls onBillClicked, 1
 * onBillOptionClicked, and any other value onBillActionClicked; with no listener, nothing happens.
 */
package app.bills.ui

import android.view.View
import com.gardelia.korek.apis.models.billHistory.Data

class BillClickListener(val holder: BillRowHolder, val bill: Data, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> holder.listener?.onBillClicked(bill)
            1 -> holder.listener?.onBillOptionClicked(bill)
            else -> holder.listener?.onBillActionClicked(bill)
        }
    }
}
