/*
 * Shows the user's referral code with a share view. Each non-null referralLiveData value goes to
 * InviteCallback, and loading status toggles the loader. Status code 811 makes the screen leave:
 * both the dialog's action and the back button pop this fragment. Any other code shows the
 * standard dialog and the screen stays.
 */
package com.gardelia.korek.mainPage.otherFragments.invite

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.invite.InviteShareListener
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentInviteBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setVisible
import invite.ui.InviteCallback

@AndroidEntryPoint
class InviteFragment : Hilt_InviteFragment<InviteViewModel>(0) {
    val binding by viewBinding<FragmentInviteBinding>()
    val mainViewModel by activityViewModels<MainViewModel>()
    internal val viewModel by viewModels<InviteViewModel>()
    override fun getViewModel() = viewModel
    override fun getContentView(): View? = binding.root

    override fun onStatusError(code: StatusCode) {
        showProgress(false)
        // For 811 the back button is overridden to pop this fragment too. Passing this ties the
        // callback to the fragment's lifecycle, so it goes away with it.
        if (code.code == 811) {
            // This overrides the back button so it pops this fragment.
            activity?.onBackPressedDispatcher?.addCallback(this) {
                parentFragmentManager.popBackStack()
            }
            // The dialog's action also pops this fragment.
            showStatusDialog(code, false) {
                parentFragmentManager.popBackStack()
            }
        } else {
            showStatusDialog(code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.referralLiveData.observe(viewLifecycleOwner) {
            // Null values are ignored, and the previous code stays.
            it ?: return@observe
            // Each non-null value is handed to InviteCallback with this fragment and 0.
            InviteCallback(this, 0).invoke(it)
        }
        binding.shareView.setListener(InviteShareListener(this))
    }

    override fun onLoadingChanged(state: Boolean) {
        binding.loader.setVisible(state)
    }
}
