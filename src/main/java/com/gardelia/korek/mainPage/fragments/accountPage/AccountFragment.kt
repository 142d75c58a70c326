/*
 * Account screen fragment built on the generated Hilt base class. It gives the base its
 * AccountViewModel through getViewModel and its content through the root of the view-bound layout.
 */
package com.gardelia.korek.mainPage.fragments.accountPage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.databinding.FragmentAccountBinding
import com.gardelia.korek.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<AccountViewModel>(0) {
    internal val viewModel: AccountViewModel by viewModels()
    override fun getViewModel() = viewModel
    private val binding: FragmentAccountBinding by viewBinding()

    override fun getContentView(): View {
        return binding.root
    }

    override fun onStatusError(statusCode: StatusCode) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the viewModels() delegate here creates the AccountViewModel now, scoped to this
        // fragment.
        viewModel
    }

}
