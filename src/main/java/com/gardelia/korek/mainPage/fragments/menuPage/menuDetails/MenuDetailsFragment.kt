/*
 * Shows the details of one menu. onCreate reads the menu id from the fragment arguments.
 * onViewCreated then asks MenuDetailsViewModel for a LiveData built from that id, and every value
 * it emits goes to a ResponseHandler. Status errors go to the base error display, and loading
 * changes are ignored.
 */
package com.gardelia.korek.mainPage.fragments.menuPage.menuDetails

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menuDetails.MenuDetailsReq
import com.gardelia.korek.databinding.FragmentMenuDetailsBinding

class MenuDetailsFragment : Hilt_MenuDetailsFragment<MenuDetailsViewModel>(0) {
    private var menuId: String? = null

    val binding by viewBinding<FragmentMenuDetailsBinding>()

    internal val viewModel by viewModels<MenuDetailsViewModel>()

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, or no "ARG_ID" entry, menuId stays null and the null id
            // is still sent in the request.
            menuId = it.getString("ARG_ID")
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onStatusError(statusCode: StatusCode) {
        showStatusError(statusCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetchMenuDetails builds a new LiveData on every call, so each time the view is
        // re-created a new fetch starts. Observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        viewModel.fetchMenuDetails(MenuDetailsReq(menuId)).observe(
            viewLifecycleOwner,
            Observer(this::observeFetchMenuDetails)
        )
    }

    private fun observeFetchMenuDetails(response: Any?) {
        app.ui.response.ResponseHandler(7, this).invoke(response)
    }
}
