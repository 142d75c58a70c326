/*
 * Shows one bill, passed in as a JSON string in the fragment arguments, and lets the user pay it
 * or fetch its document. onCreate parses the argument into bill, and onViewCreated binds the views
 * only when that parse produced a value, so onCreate must run first. The pay button passes the
 * same bill on to PayBillFragment as JSON. The view button observes a LiveData that runs
 * downloadBillTask with this fragment's view model and the repository of the activity-scoped
 * MainViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.bill.history

import app.json.ActivityHelper
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.billHistory.Data
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentBillDetailsBinding
import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillFragment
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.announcements.downloadBillTask

@AndroidEntryPoint
class BillDetailsFragment : Hilt_BillDetailsFragment<BillDetailsViewModel>(0) {

    val mainViewModel by activityViewModels<MainViewModel>()

    internal val viewModel by viewModels<BillDetailsViewModel>()

    override fun getViewModel() = viewModel

    private var bill: Data? = null

    private val binding by t_2(FragmentBillDetailsBinding::class.java, this)

    /**
     * Any status error shows the failure dialog with the server's message, or the generic string
     * when there is none, and the lambda passed to the dialog calls ActivityHelper.logOut on the
     * host activity.
     */
    override fun onStatusError(code: StatusCode) {
        showFailedDialogWithDefaults(
            desc = code.message ?: getString(R.string.message_something_went_wrong),
            title = getString(R.string.something_went_wrong)
        ) {
            ActivityHelper.logOut(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bill stays null when there are no arguments or no ARG_BILL_PAID string, and
        // onViewCreated then binds nothing; Gson throws on a malformed string.
        arguments?.run {
            getString(ARG_BILL_PAID)?.let {
                val gson = Gson()
                bill = gson.fromJson(it, object : TypeToken<Data?>() {}.type)
            }
        }
    }
    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bill?.let { data ->
            binding.run {
                amountText.text=data.amount.toString()
                dateText.text=data.date
                statusText.text=data.status
                val resources=root.resources
                // A statusId of 0 colours the status text dark yellow; any other id, for example
                // 1, colours it green.
                val crimsonPink= if(data.statusId == 0)  com.gardelia.korek.R.color.dark_yellow else R.color.green
                var theme =  ResourcesCompat.getColor(resources, crimsonPink, null);
                statusText.setTextColor(theme)
                submitBtn.setClickListenerSafe {
                    // The bill is serialised again with Gson under PayBillFragment.ARG_BILL, the
                    // key that PayBillFragment.onCreate reads back.
                    findNavController().navigate(
                        R.id.payBillFragment,
                        bundleOf(PayBillFragment.ARG_BILL to Gson().toJson(data))
                    )
                }
                // The bill's document is downloaded and shown in the web page (ResultCallback 2).
                viewBtn.setClickListenerSafe {
                    // Each click builds a new LiveData whose block starts only once it is
                    // observed; the block sends a DownloadBillReq for the bill's id, and the
                    // result goes to a FunctionObserver tied to the view's lifecycle.
                    androidx.lifecycle.liveData<com.gardelia.korek.apis.models.ApiDataModel<*, com.gardelia.korek.apis.models.listOfBills.DownloadBillRsp>> { downloadBillTask(com.gardelia.korek.apis.models.listOfBills.DownloadBillReq(data.id), viewModel, mainViewModel.mainRepository) }
                        .observe(viewLifecycleOwner, app.callbacks.FunctionObserver(6, activeoffer.ResultCallback(this@BillDetailsFragment, 2, data)))
                }
            }
        }
    }

    companion object {
        const val ARG_BILL_PAID = "arg_bill_paid"
    }
}
