package com.gardelia.korek.mainPage.otherFragments.esim.customer_info

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.FragmentViewBindingDelegate
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callbacks2.MultiDispatchCallback
import app.esim.validation.CustomerInfoCallback
import app.listeners.SwitchClickListener
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.prefs.ArgumentKeyProvider
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.esim.ESim
import com.gardelia.korek.apis.models.esim.search.load_data.ESimIdTypes
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.components.spinner.MySpinner
import com.gardelia.korek.databinding.FragmentEsimCustomerInfoBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import ui.esim.AttachmentType
import ui.esim.ESimCustomerActions
import ui.esim.NameErrorWatcher

/**
 * Second step of buying an eSIM: the customer's names, the kind of ID document (from the types the
 * search screen loaded) and that document's number and pictures. The continue button checks them
 * and opens the summary.
 */
@AndroidEntryPoint(BaseFragment::class)
class ESimCustomerInfoFragment : Hilt_ESimCustomerInfoFragment<ESimCustomerInfoViewModel>(0),
    CustomerInfoCallback {

    val binding: FragmentEsimCustomerInfoBinding by FragmentViewBindingDelegate(
        FragmentEsimCustomerInfoBinding::class.java,
        this,
    )
    internal val viewModel by viewModels<ESimCustomerInfoViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    /** The number chosen on the search screen. */
    var eSim: ESim? = null
    private var idTypes: List<ESimIdTypes>? = null

    /** The id of the chosen ID type: "1" national ID, "2" passport, "3" personal ID; null while none is chosen. */
    var paymentMethod: String? = null

    /** The picture the open picker is for. */
    var pendingAttachmentType: AttachmentType? = null

    val attachmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiDispatchCallback(3, this),
    )

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        pendingAttachmentType?.let { ESimCustomerActions(this, it, 0).invoke(granted) }
    }

    fun requireBinding() = binding

    override fun getViewModel(): ESimCustomerInfoViewModel = viewModel

    override fun getContentView(): View = binding.root

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getString(tokenArgKey)?.let { eSim = Gson().fromJson(it, ESim::class.java) }
            args.getString(requestArgKey)?.let {
                idTypes = Gson().fromJson(it, object : TypeToken<List<ESimIdTypes>>() {}.type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etFatherName.customText.addTextChangedListener(NameErrorWatcher(this, 0))
        binding.etFirstname.customText.addTextChangedListener(NameErrorWatcher(this, 1))
        binding.etLastname.customText.addTextChangedListener(NameErrorWatcher(this, 2))

        binding.receiptView.setListener(this)
        binding.creditCardView.setListener(this)
        binding.ePaymentView.setListener(this)

        binding.spinner.setSpinnerInteraction(object : MySpinner.SpinnerInteraction {
            override fun onOptionSelected() {
                showIdType(binding.spinner.state.selectedItem?.spinnerID)
            }

            override fun onSelectionCleared() {
                showIdType(null)
            }
        })
        binding.spinner.setItems(idTypes, "", false)
        showIdType(binding.spinner.state.selectedItem?.spinnerID)

        binding.button.setClickListenerSafe(SwitchClickListener(4, this))
    }

    /** Shows only the document view of the chosen type. */
    private fun showIdType(type: String?) {
        paymentMethod = type
        binding.receiptView.setVisible(type == "1")
        binding.creditCardView.setVisible(type == "2")
        binding.ePaymentView.setVisible(type == "3")
    }

    override fun onItemClicked(type: AttachmentType) = showPicker(type)

    /** Asks for the camera, then opens the picker for [type]; the picked path goes to the view of the chosen ID type. */
    fun showPicker(type: AttachmentType) {
        pendingAttachmentType = type
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    companion object {
        /** The chosen number, as JSON. */
        val tokenArgKey: String by lazy { ArgumentKeyProvider(22).invoke() as String }

        /** The ID types the search screen loaded, as JSON. */
        val requestArgKey: String by lazy { ArgumentKeyProvider(23).invoke() as String }

        /** The activation steps, passed on to the payment screens. */
        val eSimKey: String by lazy { ArgumentKeyProvider(24).invoke() as String }
    }
}
