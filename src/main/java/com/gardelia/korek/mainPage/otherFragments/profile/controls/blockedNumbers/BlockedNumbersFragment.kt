/*
 * Lists blocked numbers, each labelled with a device contact name. onViewCreated sets the header
 * count to "0", builds a Dexter READ_CONTACTS request with ContactsPermissionListener, and
 * attaches BlockedNumbersAdapter with ContactDetailsNavigator for clicks. It then runs the
 * permission check. observeBlockedNumbers rebuilds the list, header and no-data view on each
 * emission. It needs myAdapter and viewLifecycleOwner, so it must run after onViewCreated.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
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
     * Kept on the fragment, so a recreated view and onStatusError can see the last list shown.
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
        // onSameThread makes Dexter deliver listener callbacks on the thread that calls check,
        // which is the main thread here.
        permissionBuilder = Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(ContactsPermissionListener(this))
            .withErrorListener {}
            .onSameThread()
        myAdapter = BlockedNumbersAdapter().apply {
            clickListener = ContactDetailsNavigator(this@BlockedNumbersFragment)
        }
        // Restores the previous list when the view is recreated while this fragment instance
        // survives.
        myAdapter.contacts = numbers
        myAdapter.notifyDataSetChanged()
        permissionBuilder?.check()
        binding.numbersList.adapter = myAdapter
        if (numbers.isNotEmpty()) {
            binding.clNoData.show()
        } else {
            binding.clNoData.hide()
        }
    }

    fun observeBlockedNumbers() {
        blockedNumberViewModel.blockedNumbers.observe(viewLifecycleOwner) { list ->
            numbers = list.orEmpty().map { Contact(contactName(it.msisdn), it.msisdn) }
            myAdapter.contacts = numbers
            myAdapter.notifyDataSetChanged()
            binding.nameText.text = getString(R.string.mobileNumber_with, numbers.size.toString())
            if (numbers.isNotEmpty()) binding.clNoData.show() else binding.clNoData.hide()

        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    /** The name the phone's contacts give [number] when they may be read, else "No name". */
    private fun contactName(number: String?): String {
        // Checked on every call, not cached, so a permission granted after the list first loads
        // takes effect on the next emission.
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number.orEmpty()))
        // runCatching turns any provider exception into null. A null or empty number skips the
        // query. Only the first matching row's name is read, and use closes the cursor.
        val name = if (granted && !number.isNullOrEmpty()) runCatching {
            requireContext().contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull() else null
        return name ?: getString(R.string.no_name)
    }
}
