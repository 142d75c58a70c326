/*
 * Shows one contact's profile from the ARG_NAME and ARG_MOBILeNUMBER arguments. It hands unblock
 * clicks to ClickDispatcher(17, this), and onLoadingChanged toggles the loader. Status errors go
 * straight to showStatusError.
 */
package com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import coil.load
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.BlockedProfileFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.locale.setClickListenerSafe as clickListenerSafe
import app.locale.setVisible as showIf

@AndroidEntryPoint
class UnblockedProfileFragment : Hilt_UnblockedProfileFragment<UnblockedViewModel>(0) {

    // Properties
    val binding by t_2(BlockedProfileFragmentBinding::class.java, this)
    val mainViewModel: MainViewModel by activityViewModels()
    private val unblockedViewModel: UnblockedViewModel by viewModels()

    override fun getViewModel(): UnblockedViewModel = unblockedViewModel
    override fun getContentView(): View = binding.root
    override fun onStatusError(error: StatusCode) {
        showStatusError(error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Missing arguments display empty text instead of failing.
            nameText.text = arguments?.getString("ARG_NAME") ?: ""
            secondaryText.text = arguments?.getString("ARG_MOBILeNUMBER") ?: ""

            // Without ARG_NAME no image load is started, and the view keeps its layout default. If
            // loading fails, the avatar falls back to initials from the name.
            arguments?.getString("ARG_NAME")?.let { name ->
                profileImage.load("") {
                    listener(onError = { _, _ -> profileImage.avatarInitials = name })
                }
            }

            // Inside with(binding), a plain this means the binding, so the labelled this is needed
            // to pass the fragment. A new ClickDispatcher is built on every click.
            unblock.clickListenerSafe {
                app.tasks.ClickDispatcher(17, this@UnblockedProfileFragment).onClick(it)

            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The loader is visible exactly while isLoading is true.
        binding.loader.showIf(isLoading)
    }
}
