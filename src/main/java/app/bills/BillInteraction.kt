package app.bills

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.gardelia.korek.apis.models.billHistory.Data

/**
 * What the bill rows and the home page's bill card ask of their page: taps on a bill and its
 * buttons, the "view all" row, the number typed to look up another line's bills, the due bills,
 * and whether paying a bill is offered.
 */
interface BillInteraction {
    fun onBillClicked(bill: Data)
    fun onBillOptionClicked(bill: Data)
    fun onBillActionClicked(bill: Data)
    fun onBillClicked(holder: RecyclerView.ViewHolder, bill: Data)
    fun onBillDownloadClicked(holder: RecyclerView.ViewHolder, bill: Data)
    fun onBillViewClicked(holder: RecyclerView.ViewHolder, bill: Data)
    fun onViewAllClicked()
    fun onSubmitNumber(input: TextInputEditText, number: String)
    fun fetchDueBills(onBills: (List<Data>) -> Unit)
    fun isPayBillEnabled(): Boolean
}
