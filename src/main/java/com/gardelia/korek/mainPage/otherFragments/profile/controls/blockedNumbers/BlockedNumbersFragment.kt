package com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import blockednumbers.BlockedNumbersAdapter
import blockednumbers.ContactDetailsNavigator
import blockednumbers.ContactsPermissionListener
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.block.Contact
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentBlockedNumbersBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.locale.hide
import app.locale.show

@AndroidEntryPoint
class BlockedNumbersFragment : Hilt_BlockedNumbersFragment<BlockedNumberViewModel>(0) {



    val binding by t_2(FragmentBlockedNumbersBinding::class.java, this)
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Starts empty. The no-data panel and error handling below both branch on it.
     */
    var numbers = emptyList<Contact>()
    private val blockedNumberViewModel: BlockedNumberViewModel by viewModels()

    override fun getViewModel(): BlockedNumberViewModel = blockedNumberViewModel
    override fun getContentView(): View = binding.root

    override fun onStatusError(error: StatusCode) {
        if (numbers.isEmpty()) {
            binding.clNoData.hide()
        }
        showStatusError(error)
    }
    lateinit var myAdapter: BlockedNumbersAdapter
    private var permissionBuilder: DexterBuilder? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nameText.text = getString(R.string.mobileNumber_with, "0")
        // onSameThread delivers permission callbacks on the thread that calls check(). The error
        // listener drops any Dexter errors.
        permissionBuilder = Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(ContactsPermissionListener(this))
            .withErrorListener {}
            .onSameThread()
        myAdapter = BlockedNumbersAdapter().apply {
            clickListener = ContactDetailsNavigator(this@BlockedNumbersFragment)
        }
        // contacts is a plain property, so the adapter must be notified explicitly after it is
        // set.
        myAdapter.contacts = numbers
        myAdapter.notifyDataSetChanged()
        // The permission check repeats every time the view is created, and
        // ContactsPermissionListener receives each result.
        permissionBuilder?.check()
        binding.numbersList.adapter = myAdapter
        if (numbers.isNotEmpty()) {
            binding.clNoData.show()
        } else {
            binding.clNoData.hide()
        }
    }

    /**
     * Call this only while a view exists. Each call adds another observer, so repeated calls run
     * the block once per registration.
     */
    fun observeBlockedNumbers() {
        blockedNumberViewModel.blockedNumbers.observe(viewLifecycleOwner) {

        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}
}
