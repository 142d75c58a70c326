/*
 * Builds the profile controls screen: a ContactAdapter list, click listeners on three views, and
 * loan sections added at run time. ProfileControlsViewModel starts loading call history and loan
 * details in its init. onViewCreated then registers observers that hand each value to a
 * ProfileControlsCallback built with the fragment and a number. The text watcher is attached in
 * onStart and detached in onStop, so it listens only while the fragment is started. Each
 * addLoansSection call inflates one LoansViewBinding and appends it to containerLayout.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.loans.details.Loan
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentProfileControlsBinding
import com.gardelia.korek.databinding.LoanItemBinding
import com.gardelia.korek.databinding.LoansViewBinding
import com.google.android.material.textfield.v_2
import dagger.hilt.android.AndroidEntryPoint
import app.fetch.ContactAdapter
import app.fetch.ProfileControlsCallback
import app.fetch.ProfileControlsClickListener
import app.locale.setClickListenerSafe as onClick
import app.locale.setMarginsDp as setMargins
import app.locale.setVisible as showIf

@AndroidEntryPoint
class ProfileControlsFragment :
    Hilt_ProfileControlsFragment<ProfileControlsViewModel>(0) {

    val binding: FragmentProfileControlsBinding by t_2(FragmentProfileControlsBinding::class.java, this)
    /**
     * viewModel returns controlsViewModel, so both names refer to the same instance.
     */
    internal val viewModel get() = controlsViewModel
    override fun getViewModel() = viewModel
    val mainViewModel by activityViewModels<MainViewModel>()
    val controlsViewModel: ProfileControlsViewModel by viewModels()
    lateinit var mAdapter: ContactAdapter

    /**
     * The watcher is created once per fragment instance and reused on every start/stop cycle.
     * Because of that, removing it in onStop matches the add in onStart.
     */
    val textWatcher = v_2(1, this)

    override fun getContentView(): View = binding.root

    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives mAdapter a value before any view exists; onViewCreated replaces it with a new one
        // for each view.
        mAdapter = ContactAdapter { _, _ -> }
    }

    override fun onStart() {
        super.onStart()
        // The binding is read here, after onViewCreated, so the view already exists.
        binding.inputField.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.inputField.removeTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            mAdapter = ContactAdapter { _, _ -> }
            recyclerView.adapter = mAdapter
            recyclerView.setHasFixedSize(true)
            // The three listeners differ only in the number passed along with the fragment.
            btnBlock.onClick(ProfileControlsClickListener(this@ProfileControlsFragment, 0))
            ivContacts.onClick(ProfileControlsClickListener(this@ProfileControlsFragment, 3))
            blockedNumbersTV.onClick(ProfileControlsClickListener(this@ProfileControlsFragment, 4))
        }
        // callHistory has two observers, here and below. Each non-null list is handed to a
        // callback built with 5 and then to one built with 2, in registration order.
        viewModel.callHistory.observe(viewLifecycleOwner) { it?.let(ProfileControlsCallback(this, 5)) }
        viewModel.blockedNumbers.observe(viewLifecycleOwner) { it?.let(ProfileControlsCallback(this, 3)) }
        // Unlike the other observers, this passes the value on without a null check.
        viewModel.loanDetails.observe(viewLifecycleOwner) { ProfileControlsCallback(this, 6)(it) }
        viewModel.callHistory.observe(viewLifecycleOwner) { it?.let(ProfileControlsCallback(this, 2)) }
    }

    override fun onLoadingChanged(show: Boolean) {
        binding.loader.showIf(show)
    }

    /**
     * Each call appends a new section and removes nothing. For example, calling it twice with the
     * same loans shows two identical sections.
     */
    fun addLoansSection(title: String, loans: List<Loan>) {
        // The view is inflated without a parent, so its layout params come from the container it
        // is later added to.
        val loanView = LoansViewBinding.inflate(LayoutInflater.from(context))

        loanView.subtitle.text = title
        // The apply listener gets the whole loans list, not a single loan.
        loanView.applyLoan.onClick(app.offers.ActionClickListener(loans, 9, this))

        for (loan in loans) {
            val item = LoanItemBinding.inflate(LayoutInflater.from(context))
            item.text.text = loan.amount
            // Each item's listener gets the full list, this loan, the section binding, the
            // fragment and the item binding.
            item.root.onClick(addbalance.LoanItemClickListener(loans, loan, loanView, this, item, 1))

            loanView.scrollContainer.addView(item.root)

            // This is applied after addView, once the item carries layout params from
            // scrollContainer.
            item.root.setMargins(left = 10)
        }

        binding.containerLayout.addView(loanView.root)

        loanView.root.setMargins(right = 10)
    }
}
