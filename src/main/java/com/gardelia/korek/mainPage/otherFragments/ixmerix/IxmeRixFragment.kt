package com.gardelia.korek.mainPage.otherFragments.ixmerix

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.viewModels
import app.handlers.CallbackDispatcher
import com.gardelia.korek.apis.models.ixmerix.IxmeRixModel
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentIxmeRixBinding
import dagger.hilt.android.AndroidEntryPoint
import ixmerix.IxmeRixAdapter

/**
 * The offer history: one row per offer bought, or the no-data view when there is none.
 */
@AndroidEntryPoint(BaseFragment::class)
class IxmeRixFragment : Hilt_IxmeRixFragment<IxmeRixViewModel>(0) {

    val binding by t_2(FragmentIxmeRixBinding::class.java, this)
    internal val viewModel: IxmeRixViewModel by viewModels()

    /** The rows shown last; null before the first answer. */
    var list: List<IxmeRixModel?>? = null
    val myAdapter = IxmeRixAdapter().apply { items = emptyList() }

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = myAdapter
        viewModel.ixmeRixLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(27, this).invoke(it.list) }
    }
}
