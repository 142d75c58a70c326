/*
 * Routes callbacks to screen updates. Each instance pairs a numeric kind with a target object, and
 * invoke casts the target to the type that kind expects and applies the incoming value to it. Most
 * kinds take an API result or a list and refresh a fragment's adapter and no-data view. Others
 * show a success dialog and navigate, set up the QR scanner, start location updates, or match
 * blocked numbers to contact names. Five kinds hand off to private helpers, and the customer-info
 * helper calls invoke again from a dropdown listener to rebind. DropdownChoice turns a lambda into
 * the dropdown listener those helpers attach.
 */
package app.handlers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import app.crypto.CallbackRunnable
import app.tasks.SwitchRunnable
import com.budiyev.android.codescanner.ScanMode
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.BlockedNumber
import com.gardelia.korek.apis.models.ForgetPasswordPincodeResp
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherRsp
import com.gardelia.korek.apis.models.block.Contact
import com.gardelia.korek.apis.models.calls.international_calls_rates.InternationalQuavoVikRsp
import com.gardelia.korek.apis.models.connected_devices.ConnectedDevicesRsp
import com.gardelia.korek.apis.models.history.points.HistoryPointsRsp
import com.gardelia.korek.apis.models.history.rewards.HistoryRewardsRsp
import com.gardelia.korek.apis.models.listOfBills.DownloadBillRsp
import com.gardelia.korek.apis.models.loadNumberSection.LoadNumberSectionDataRsp
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousRsp
import com.gardelia.korek.apis.models.nasswallet.WalletUrlRsp
import com.gardelia.korek.databinding.BottomSheetItemBinding
import com.gardelia.korek.mainPage.bottomsheet.confirmlogout.ConfirmLogoutBottomSheet
import com.gardelia.korek.mainPage.bottomsheet.map_info_bottomsheet.MapInfoBottomSheet
import com.gardelia.korek.mainPage.fragments.entertainment.EntertainmentFragment
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.applist.AppListFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.bill.history.BillDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.bill.history.BillHistoryFragment
import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillFragment
import com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment
import com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeFragment
import com.gardelia.korek.mainPage.otherFragments.history.HistoryFragment
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsFragment
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedFragment
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragmentDirections
import com.gardelia.korek.mainPage.otherFragments.ixmerix.IxmeRixFragment
import com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordFragment
import com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices.ConnectedDevicesFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory.AllHistoryFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumbersFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedProfileFragment
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousFragment
import web.WebIntents
import com.gardelia.korek.qrReader.QrCodeActivity
import com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordFragment
import com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordFragmentDirections
import com.gardelia.korek.registration.fragments.forgot_password.ForgotPasswordFragment
import com.gardelia.korek.utils.CustomTypefaceSpan
import com.google.android.gms.location.LocationRequest
import app.offers.OfferListItem
import app.device.DeviceInfo
import app.dialogs.ConfirmDialogCallback
import app.locale.hide
import app.locale.setClickListenerSafe
import app.locale.setMarginsDp as setMarginsDpDefaults
import app.locale.setVisible
import app.locale.show
import app.forgotpassword.ActionForgotPasswordToPinCode
import app.json.ActivityHelper
import app.tasks.ClickDispatcher
import app.text.DataHelpers
import app.util2.AppUtils
import app.util.addBackPressedHandler
import app.util.saveHtmlDocument
import dropdown.DropdownInteraction
import ui.dropdown.LocationPickData
import ui.location.LocationClientHolder
import ui.location.LocationUpdateCallback

/**
 * The kind is fixed at construction and picks one branch of invoke. target must be an instance of
 * the type that branch casts it to, or the cast throws ClassCastException. Because it is a
 * Function1, an instance can be passed wherever a one-argument Kotlin lambda is expected.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) :
    Function1<Any?, Any?> {



    /**
     * Casts p1 to the value type the chosen kind expects and applies it to target, and the result
     * is always Unit. Kinds 0 to 28 have their own branches, and any other kind falls through to
     * the email QR-code success case at the end.
     */
    override fun invoke(p1:Any?): Any? {
        when(kind){
            0 -> {
                // A null model is allowed here and ends up treated like an empty list.
                val it = p1 as ApiDataModel<*, *>?
                    with(target as SurveyPreviousFragment){
                        onLoadingChanged(false)
                        // A missing response or list becomes an empty list, which then goes
                        // through the same guard as real results.
                        val res = (it?.response as SurveyPreviousRsp?)?.list ?: emptyList()
                        // The adapter is only touched when it is empty or new rows arrived, so an
                        // empty response never wipes rows already shown. For example, 5 rows shown
                        // and 0 received leaves everything as is. 0 shown and 0 received shows the
                        // no-data view. 0 shown and 3 received replaces the items.
                        if(_adapter.items.isEmpty() || res.isNotEmpty()){
                            if(_adapter.items.isEmpty() && res.isEmpty()){
                                binding.clNoData.show()
                                binding.title.hide()
                            }else{
                                binding.title.hide()
                                binding.clNoData.hide()
                                // The list is assigned as a whole and notifyDataSetChanged redraws
                                // every row, since no per-item change is tracked.
                                _adapter.items = res
                                _adapter.notifyDataSetChanged()
                            }
                        }
                    }
            }
            1 -> {
                val items = p1 as List<Nothing>?

                with(target as AppListFragment){
                    // The no-data view follows the incoming list, so an empty list and a null list
                    // both show it.
                    binding.clNoData.setVisible(items.isNullOrEmpty())
                    this.items=items.orEmpty()
                    myAdapter.items = items!!
                    myAdapter.notifyDataSetChanged()
                }
            }
            2 -> {

                with(target as HistoryFragment){
                    // A value of 1 selects the second tab; any other value, including null, the
                    // first.
                    if(p1 == 1)
                        binding.secondRadio.performClick()
                    else
                        binding.firstRadio.performClick()
                    // Removing every observer this fragment registered on selectedTabIndex means
                    // later tab-index emissions do not click a radio button again.
                    mainViewModel.selectedTabIndex.removeObservers(this)
                }
            }
            3->{
                with(target as ChangePasswordFragment){
                    // The lambda given to the success dialog pops this screen off the back stack.
                    showSuccessDialogWithDefaults(
                        getString(R.string.password_reset_successfully),
                        getString(R.string.success)
                    ) {
                        findNavController().popBackStack()
                    }
                }
            }
            4->{
                val height = p1 as Int
                with(target as RechargeScratchCardBottomSheet)
                {
                    try{
                        // Heights above 150 become the bottom margin, and anything up to 150
                        // resets it to 0. For example, 300 gives a margin of 300 and 120 gives 0.
                        // Any exception from setSpaceBottomMargin is caught and dropped.
                        if(height >150){
                            setSpaceBottomMargin(height)
                        }
                        else
                            setSpaceBottomMargin(0)
                    }catch (e: Exception){}

                }
            }
            5 -> {
                val resp = p1 as ApiDataModel<*, *>?
                val items = ArrayList<OfferListItem>()
                with(target as RedeemablePointsFragment){
                    onLoadingChanged(false)
                    resp?.let {
                        (it.response as HistoryPointsRsp?)?.let {
                            val list = it.list
                            if(!list.isNullOrEmpty())
                                // map is used only for its side effect of adding to items, and the
                                // list it returns is discarded.
                                list.map { items.add(OfferListItem(0, arrayListOf(it))) }
                        }
                    }

                    // This is the same guard as kind 0, except that the title is shown along with
                    // rows and the adapter's own list is cleared and refilled rather than
                    // replaced.
                    if(_adapter.items.isEmpty()|| items.isNotEmpty()){
                        if(_adapter.items.isEmpty()&& items.isEmpty()){
                            binding.clNoData.show()
                            binding.title.hide()
                        }else{
                            binding.title.show()
                            binding.clNoData.hide()
                            _adapter.items.clear()
                            _adapter.items.addAll(items)
                            _adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            6->{
                val resp = p1 as ApiDataModel<*, *>?

                with(target as ConnectedDevicesFragment){
                    val items = ArrayList<OfferListItem>()

                    resp?.let {
                        (resp.response as ConnectedDevicesRsp?)?.let {
                            val list = it.list
                            if(!list.isNullOrEmpty())
                               // Devices are wrapped the same way as the points in kind 5, but
                               // with 1 as the first argument.
                               list.map { items.add(OfferListItem(1, arrayListOf(it))) }
                        }
                    }

                    if(_adapter.items.isEmpty()|| items.isNotEmpty()){
                        if(_adapter.items.isEmpty()&& items.isEmpty()){
                            binding.clNoData.show()
                        }else{
                            binding.clNoData.hide()
                            _adapter.items.clear()
                            _adapter.items.addAll(items)
                            _adapter.notifyDataSetChanged()

                        }
                    }
                }
            }
            7 ->{
                val model = p1 as ApiDataModel<*, *>
                with(target as BillDetailsFragment){
                    // The bill is saved only when the response carries base64 content. The
                    // document name is a fixed prefix followed by the response's docType.
                    val r = model.response as DownloadBillRsp?
                    val contentbase64 = r?.contentbase64
                    if(contentbase64 != null){
                        saveHtmlDocument(
                            requireContext(),
                            contentbase64,
                            "testRami" + (model.response as DownloadBillRsp?)?.docType
                        )
                    }
                }
            }
            8 ->{
                with(target as BillHistoryFragment){
                    val b = p1 as List<Nothing>?
                    binding.clNoData.setVisible(b.isNullOrEmpty())
                    // bills keeps the received list (empty when it is null), while the adapter
                    // gets the same list directly.
                    bills = b.orEmpty()
                    myAdapter.list = b!!
                    myAdapter.notifyDataSetChanged()
                }
            }
            9->{
                val r = p1 as ApiDataModel<*, *>
                with(target as PayBillFragment){
                    val url = (r.response as WalletUrlRsp?)?.url
                    // A missing URL opens nothing. Otherwise the page at that URL is started
                    // through the intent built by WebIntents.
                    if (url != null) {
                        startActivity(
                            WebIntents.createIntent(
                                requireContext(),
                                url, null,
                                false, null, true)
                        )
                    }

                }
            }
           10 ->{
                val resp = p1 as ApiDataModel<*, *>?
               with(target as RewardsPurchasedFragment){
                   // Rewards are wrapped with 2 as the first argument. Unlike kinds 0, 5 and 6
                   // there is no outer guard, so an empty response while rows are shown clears the
                   // adapter instead of keeping them.
                   onLoadingChanged(false)
                   val items = ArrayList<OfferListItem>()
                   resp?.let {
                       (it.response as HistoryRewardsRsp?)?.let {
                           val list = it.list
                           if(!list.isNullOrEmpty())
                               list.map{ items.add(OfferListItem(2, arrayListOf(it))) }
                       }
                   }

                   if(_adapter.items.isEmpty()&& items.isEmpty()){
                       binding.clNoData.show()
                   }else{
                       binding.clNoData.hide()
                       _adapter.items.clear()
                       _adapter.items.addAll(items)
                       _adapter.notifyDataSetChanged()
                   }
               }
            }
            11 ->{
                val resp = p1 as ApiDataModel<*, *>
                with(target as RedeemVoucherFragment){
                    val title = getString(R.string.congratulations)
                    // The server's status message is preferred, with the generic success text as
                    // the fallback. popBackStack with inclusive false returns to home_tab and
                    // leaves it on the stack.
                    showSuccessDialogWithDefaults((resp.response as RedeemVoucherRsp?)?.statusCode?.message ?: getString(R.string.successful_message) , title){
                        findNavController().popBackStack(R.id.home_tab,false)

                    }
                }
            }
           12->{
                val resp = p1 as List<Nothing>?
                with(target as AllHistoryFragment){
                   // The list goes to the adapter as it is, and no no-data view is toggled here.
                   mAdapter.setItems(resp!!)
                }
           }
           13 ->{
               val number = p1 as List<BlockedNumber>

                with(target as BlockedNumbersFragment){
                    // The empty-state text is formatted with the count of all received entries,
                    // including any whose msisdn is null.
                    binding.emptyText.text = getString(R.string.no_blocked_numbers,number.size.toString())
                    // Without READ_CONTACTS no names can be looked up, so every number gets the
                    // no-name label.
                    if(ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.READ_CONTACTS) !=  PackageManager.PERMISSION_GRANTED ){
                        val contacts = ArrayList<Contact>()

                        // Entries with a null msisdn are dropped before the contacts are built.
                        number.mapNotNull { it.msisdn }.forEach {
                            contacts.add(Contact(getString(R.string.no_name),it))
                        }
                        // When the received list is empty, only the no-data view changes and the
                        // adapter keeps what it already held.
                        if(number.isEmpty()){
                            binding.clNoData.show()
                        }else{
                            binding.clNoData.hide()
                            this.numbers = contacts
                            myAdapter.contacts = contacts
                            myAdapter.notifyDataSetChanged()
                        }

                    }else{

                        val msisdnList = number.mapNotNull{
                            it.msisdn
                        }.toMutableList()

                        // one "?" placeholder per number, bound to the numbers themselves
                        val selection = "data1 IN (" + msisdnList.joinToString { "?" } + ")"
                        val contentResolver = requireContext().contentResolver
                        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)

                        val mp = LinkedHashMap<String?,String?>()
                        // Queries the contacts data table for rows whose data1 equals one of the
                        // numbers, reading each row's number and display name. use closes the
                        // cursor, and a null cursor leaves the map empty.
                        contentResolver.query(
                            ContactsContract.Data.CONTENT_URI,
                            projection,selection,
                            msisdnList.toTypedArray(),null
                        )?.use {cursor->
                            val numberIndex = cursor.getColumnIndex(projection[0])
                            val nameIndex = cursor.getColumnIndex(projection[1])
                            while (cursor.moveToNext()){
                                // Keys are the number text as stored in contacts. When several
                                // rows share a number, the last one read wins.
                                mp[cursor.getString(numberIndex)] = cursor.getString(nameIndex)
                            }
                        }

                        // numbers without a matching contact get the "no name" label
                        val contacts = ArrayList<Contact>()
                        for (msisdn in msisdnList) {
                            // Lookup is exact string equality, so a contact saved under a
                            // differently formatted number is not found and gets the no-name
                            // label.
                            val name = mp[msisdn]
                            if (name != null) {
                                contacts.add(Contact(name, msisdn))
                            } else {
                                contacts.add(Contact(getString(R.string.no_name), msisdn))
                            }
                        }

                        // Unlike the no-permission branch, this branch updates the adapter even
                        // when the received list is empty.
                        binding.clNoData.setVisible(number.isEmpty())
                        this.numbers = contacts
                        myAdapter.contacts = contacts
                        myAdapter.notifyDataSetChanged()
                    }
                }
            }
           14 ->{
                // interaction is cast to HomeFragment, which supplies the context and, when the
                // prompt is needed, the fragment manager for the dialog.
                with(target as LocationClientHolder){
                    var haveNetworks: Boolean = false
                    val context = (interaction as HomeFragment).requireContext()
                    // A missing LocationManager counts as every provider being off.
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    val gpsIsOn = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

                    // The network provider is only checked when GPS is off. With GPS on,
                    // haveNetworks stays false but updates still start.
                    if(!gpsIsOn){
                        val networkManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                        haveNetworks = networkManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                    }

                    // Updates start only when GPS or network location is enabled. If client is
                    // null, the safe call requests nothing.
                    if(gpsIsOn || haveNetworks) {
                        // The builder takes a priority and an update interval in milliseconds,
                        // here 5. Updates go to a LocationUpdateCallback bound to this holder and
                        // are delivered on the main looper.
                        val request = LocationRequest.Builder(100, 5L).build()
                        client?.requestLocationUpdates(request, LocationUpdateCallback(this), Looper.getMainLooper())
                    }

                    else{
                        // no location provider is on: ask the user to turn GPS on
                        if(started){
                            // The turn-on prompt appears only when started is set. Otherwise
                            // nothing happens when no provider is on.
                            val hostContext = (interaction as HomeFragment).requireContext()
                            val fragmentManager = (interaction as HomeFragment).childFragmentManager
                            val confirmLogoutSheet =
                                AppUtils.createConfirmationDialog(
                                    hostContext.getString(R.string.gps_is_off),
                                    hostContext.getString(R.string.location_is_off),
                                    R.drawable.ic_location, okBtn = hostContext.getString(R.string.turn_on),
                                    cancelBtn = hostContext.getString(R.string.cancel)

                                )
                            // The listener is set before show, so the sheet already has it when
                            // the user answers.
                            confirmLogoutSheet.listener = ConfirmDialogCallback(1, confirmLogoutSheet)
                            confirmLogoutSheet.show(fragmentManager, "")
                        }

                    }
                }
            }
           15 ->{
               val resp = p1 as ApiDataModel<*, *>?
               with(target as InternationalCallsFragment){
                   onLoadingChanged(false)
                   val items = ArrayList<OfferListItem>()

                   resp?.let {
                       (it.response as InternationalQuavoVikRsp?)?.let {
                           val list = it.list
                           if(!list.isNullOrEmpty()) {
                               // Each rate becomes a row with 0 as its second argument. A single
                               // row with null data and 1 is appended after them, but only when at
                               // least one rate came back.
                               list.forEach { items.add(OfferListItem(arrayListOf(it), 0)) }
                               items.add(OfferListItem(null, 1))
                           }
                       }
                   }

                   if(_adapter.items.isEmpty()|| items.isNotEmpty()){
                       if(_adapter.items.isEmpty()&& items.isEmpty()){
                           binding.clNoData.show()
                       }else{
                           binding.clNoData.hide()
                           _adapter.items.addAll(items)
                           // New rows are appended to the old ones, and the start index works out
                           // to the size before adding. With 3 old and 4 new rows, size is 7, the
                           // start is 7 - 1 - 3 = 3 and positions 3 to 6 are announced.
                           _adapter.notifyItemRangeInserted(_adapter.items.size - 1 - (items.size - 1),items.size)
                       }
                   }
               }
            }
            16 -> {
                val r = p1 as ApiDataModel<*, *>
                with(target as UnblockedProfileFragment){
                    // The status message from the response wins over the local unblocked text.
                    val message = (r.response as StatuscodeResp?)?.statusCode?.message ?: getString(R.string.numer_is_unblocked)
                    val title = getString(R.string.number_unblocked)
                    showSuccessDialogWithDefaults(message, title){
                        findNavController().popBackStack()
                    }
                }
            }
            17->{
                with(target as QrCodeActivity){
                    // A false value closes the activity, and a true value builds and starts the
                    // scanner.
                    val isFirstTime = p1 as Boolean
                    if(isFirstTime){
                        binding.scannerView.setOnClickListener(ClickDispatcher(20,this))
                        // also stores the scanner on the activity before it is configured, so the
                        // activity holds the same instance that is started below.
                        val scanner = CodeScanner(this,binding.scannerView).also { this.scanner = it }
                        scanner.camera = CodeScanner.CAMERA_BACK
                        scanner.formats = CodeScanner.ALL_FORMATS
                        scanner.autoFocusMode = AutoFocusMode.SAFE
                        // SINGLE mode stops decoding after the first result. A decoded code is
                        // handed back to the caller, an error shows the scan-failed dialog.
                        scanner.scanMode = ScanMode.SINGLE
                        scanner.isAutoFocusEnabled = true
                        scanner.isFlashEnabled = false
                        // Both results are posted with runOnUiThread so their follow-up work runs
                        // on the main thread.
                        scanner.decodeCallback = DecodeCallback { runOnUiThread(CallbackRunnable(it, 18, this)) }
                        scanner.errorCallback = ErrorCallback { runOnUiThread(SwitchRunnable(24, this)) }
                        scanner.startPreview()
                    }else{
                        finish()
                    }


                }
            }
            18 -> {
                with(target as ConfirmLogoutBottomSheet){
                    // Logging out goes through ActivityHelper with the host activity.
                    // requireActivity throws if the sheet is not attached.
                    ActivityHelper.logOut(requireActivity())
                }
            }
            19 ->{
                // Only the second element of the pair, a string, is used, and it replaces the
                // phone number field's text.
                val result = p1 as Pair<*, String>
                with(target as PayMeConfirmNumberFragment){
                    binding.phoneNumberInput.customText.setText(result.second)
                }
            }
            20 ->  bindCustomerInfo(p1)
            21->{
                with(target as ConfirmPaymentScratchCardFragment){
                    // The back callback is enabled before the dialog appears. The description
                    // highlights the selected number, or empty text when none is set, and it is
                    // null when no context is attached.
                    backCallback.isEnabled = true
                    val title = getString(R.string.congratulations)
                    val description = context?.let{
                        val text = submitRequest?.numberselected ?: ""
                        DataHelpers.highlightNumber(it,text)
                    }
                    showSuccessDialogWithDefaults(description, title){
                        findNavController().popBackStack(R.id.home_tab,false)

                    }
                }
            }
            22 ->{
                with(target as SummaryFragment){
                    // The dialog's action opens the number detail screen for number, passing true
                    // as the second argument.
                    backPressedCallback.isEnabled = true
                    val title = getString(R.string.esim_done)
                    val description = getString(R.string.successful_message)
                    showSuccessDialogWithDefaults(description, title){
                        findNavController().navigate(SummaryFragmentDirections.actionSummaryFragmentToNumberDetailFragment(number,true))
                    }
                }
            }
            23 ->{
                with(target as PopUpToBuilder){
                    // When used as the popUpTo builder lambda, this makes the pop also remove the
                    // destination named in popUpTo.
                    inclusive = true
                }
            }
            24 ->{
                with(target as CreateNewPasswordFragment){
                    val message = getString(R.string.success)
                    val title = getString(R.string.password_reset_successfully)
                    showSuccessDialogWithDefaults(message, title){
                        val navController = findNavController()
                        navController.navigate(
                            CreateNewPasswordFragmentDirections.
                            actionCreateNewPasswordFragmentToLoginActivity()
                        )
                        // The current activity is finished after navigating to the login activity,
                        // so it is removed from the task.
                        activity?.finish()
                    }
                    activity?.onBackPressedDispatcher?.addBackPressedHandler { }

                }
            }
            25 -> navigateToPincode(p1)
            26 -> addCallItems(p1)
            27->updateOfferList(p1)
            28 -> handleActionClick(p1)
            else -> {
                // Any kind not listed above lands here, so target must be an EmailQrCodeFragment.
                with(target as EmailQrCodeFragment){
                    activity?.onBackPressedDispatcher?.addBackPressedHandler(this) { }
                    val title = getString(R.string.congratulations)

                    val description = context?.let{ ctx->
                        val email = binding.emailEditText.getText()
                        val fullText = String.format(ctx.getString(R.string.msisdn_will_receive), email)
                        val spannable = SpannableString(fullText)
                        // The email is set in a bold custom font only when the language index is 1
                        // and the font resource loads. Otherwise the text stays plain.
                        if (DeviceInfo.getLanguageIndex(null) == 1) {
                            ResourcesCompat.getFont(ctx, R.font.nexa_bold_font)?.let { typeface ->
                                val span = CustomTypefaceSpan(typeface)
                                if (email.length > 0) {
                                    // Only the first occurrence of the email in the formatted text
                                    // is spanned, starting at its index and running for
                                    // email.length characters.
                                    val start = fullText.indexOf(email)
                                    spannable.setSpan(
                                        span,
                                        start,
                                        start + email.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                        spannable
                    }
                    showSuccessDialogWithDefaults(description, title){
                        // Confirming returns to home_tab and keeps it on the stack.
                        findNavController().popBackStack(R.id.home_tab,false)
                    }

                }
            }
        }
        return Unit
    }


    /**
     * Fills the governorate and area dropdowns from the response and the current selection in
     * customInfoViewModel. Each setItems call gets the items, the label to show (the selected name
     * or a choose prompt) and a flag that is true when nothing is selected yet.
     */
    private fun bindCustomerInfo(p1: Any?){
        val r = p1 as ApiDataModel<*, *>
        with(target as CustomerInfoFragment) {
            val res = (r.response as LoadNumberSectionDataRsp?)

            binding.cityDropDown.setItems(res?.governorates.orEmpty().toMutableList<LocationPickData>(),customInfoViewModel.selection.governorate?.governorateName ?: getString(R.string.choose_governorate), customInfoViewModel.selection.governorate?.governorateName== null)
            // The area list holds the locations of the governorate whose id equals the selected
            // one. With no selection, no match or a null response, it is empty. For example, with
            // the governorate of id 3 selected, only the locations listed under id 3 appear.
            binding.areaDropDown.setItems(res
                ?.governorates
                ?.firstOrNull { customInfoViewModel.selection.governorate?.idGovernorate!=null && customInfoViewModel.selection.governorate?.idGovernorate  == it.idGovernorate }
                ?.locations.orEmpty().toMutableList<LocationPickData>(), customInfoViewModel.selection.location?.value ?: getString(R.string.choose_area), customInfoViewModel.selection.location?.value == null)


            // Listeners are attached after the data is set, so filling the dropdowns does not feed
            // choices back into the view model.
            // A chosen governorate binds both again, so the area list holds its areas.
            binding.cityDropDown.setListener(DropdownChoice { customInfoViewModel.chooseGovernorate(it); invoke(p1) })
            // Choosing an area only updates the view model and does not rebind either dropdown.
            binding.areaDropDown.setListener(DropdownChoice { customInfoViewModel.chooseLocation(it) })
        }
    }

    /**
     * Opens the pin-code screen with the typed phone number and the response's nextResendDuration,
     * or 0 when the response or that value is missing.
     */
    private fun navigateToPincode(p1: Any?){
        val model = p1 as ApiDataModel<*, *>
        with(target as ForgotPasswordFragment){
            val text = binding.phoneInput.text
            val response = model.response as ForgetPasswordPincodeResp?
            findNavController().navigate(ActionForgotPasswordToPinCode(text, response?.nextResendDuration?:0))
        }
    }

    /**
     * Adds one tappable row per phone number to the map info sheet's action area.
     */
    private fun addCallItems(p1: Any?){
        val numbers = p1 as List<String>?
        with(target as MapInfoBottomSheet){
            // Rows are appended to binding.topMenuActions without clearing it, and a null list adds
            // nothing.
            numbers?.forEach { number ->
                val itemBinding = BottomSheetItemBinding.inflate(LayoutInflater.from(context))
                itemBinding.myInfoText.text = number
                itemBinding.myInfoItem.setClickListenerSafe {
                    // Each row's click calls onCallClick with that row's own number, captured by
                    // the lambda.
                    onCallClick(number)
                }
                binding.topMenuActions.addView(itemBinding.root)
                // Margins are set after the row is added to the container, with a bottom of 8 and
                // the other sides left to the helper's defaults.
                itemBinding.root.setMarginsDpDefaults(bottom = 8)
            }
        }
    }

    /**
     * Fills IxmeRixFragment the same way kind 1 fills the app list. The no-data view follows
     * emptiness, list keeps the received value as it is, and the adapter is redrawn in full.
     */
    private fun updateOfferList(p1: Any?){
        val items = p1 as List<Nothing>?
        with(target as IxmeRixFragment){
            binding.clNoData.setVisible(items.isNullOrEmpty())
            list = items
            myAdapter.items = items!!
            myAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clicks the first radio button for action 100 and the second for 101. A null value or any
     * other value does nothing.
     */
    private fun handleActionClick(p1: Any?){
        val action = p1 as Int?
        with(target as EntertainmentFragment){
            when(action){
                100 -> {
                    binding.firstRadioButton.performClick()
                }
                101 -> {
                    binding.secondRadioButton.performClick()
                }
            }
        }
    }
}

/** A dropdown listener that only reports the chosen item; the popup may always open. */
private class DropdownChoice(val onChosen: (LocationPickData) -> Unit) : DropdownInteraction {
    override fun canShowPopup() = true

    /**
     * Nothing is fetched on request, since bindCustomerInfo pushes the items in through setItems.
     */
    override fun onFetchListOfItems() {}

    /**
     * The chosen item goes straight to the wrapped lambda. For the governorate dropdown, that
     * lambda also rebinds both lists.
     */
    override fun onItemSelected(data: LocationPickData) = onChosen(data)
}
