/*
 * Reloads the eSIM history from two triggers: a swipe-to-refresh gesture and a result returned by
 * a launched activity. Both call the view model's loadEsimHistory and differ only in the flag
 * passed.
 */
package app.esim2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment

class PurchasesESimResultListener(val fragment: PurchasesESimFragment) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val purchasesFragment = fragment
        // Reload the history only after a successful payment
        if (result.resultCode == Activity.RESULT_OK) {
            purchasesFragment.purchasesViewModel.loadEsimHistory(true)
        }
    }

    override fun onRefresh() {
        val purchasesFragment = fragment
        // Swipe refresh passes false, unlike the true used after a successful result.
        purchasesFragment.purchasesViewModel.loadEsimHistory(false)
    }

}
