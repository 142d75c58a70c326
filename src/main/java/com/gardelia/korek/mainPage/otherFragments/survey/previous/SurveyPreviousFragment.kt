/*
 * Shows the previous-survey list from SurveyPreviousViewModel in a vertical RecyclerView, and
 * passes a tapped survey to the activity-scoped MainViewModel for navigation. onViewCreated
 * creates _adapter before it registers the surveyData observer, because setData and onStatusError
 * both read the adapter. Pull-to-refresh reloads without the full-screen loader, and
 * onLoadingChanged clears the refresh spinner whenever loading changes. A failure shows the
 * no-data view while the list is empty; otherwise it is reported through the base error display.
 */
package com.gardelia.korek.mainPage.otherFragments.survey.previous

import android.os.Bundle
import android.view.View
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.SurveyListener
import app.handlers.SurveyPreviousAdapter
import app.json.DeviceUtils
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyPreviousRsp
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SurveyPreviousFragment : Hilt_SurveyPreviousFragment<SurveyPreviousViewModel>(0), SurveyListener {
    val binding by t_2(FragmentSimpleRecyclerBinding::class.java, this)
    internal val viewModel: SurveyPreviousViewModel by viewModels()

    lateinit var _adapter: SurveyPreviousAdapter
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    /**
     * With no rows yet, a failure only reveals the no-data view. With rows already shown, the
     * spinner stops and the error is reported, so the existing rows stay on screen.
     */
    override fun onStatusError(error: StatusCode) {
        if (_adapter.items.isEmpty())
            binding.clNoData.show()
        else {
            binding.refreshLayout.isRefreshing = false
            showStatusError(error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewAll.hide()
        binding.title.hide()
        binding.textView.text = getString(R.string.previous_surveys)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter receives this fragment as its SurveyListener, so row taps come back to
            // openSurveyDetail.
            _adapter = SurveyPreviousAdapter(this@SurveyPreviousFragment)
            adapter = _adapter

            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            setHasFixedSize(true)
        }
        // The observer is tied to the view lifecycle. LiveData replays its latest value to a new
        // observer, so a list already posted from the cache during the view model's init shows at
        // once.
        viewModel.surveyData.observe(viewLifecycleOwner, ::setData)
        binding.refreshLayout.setOnRefreshListener {
            // Passing false keeps the full-screen loader hidden, so the swipe spinner is the only
            // progress shown during a manual refresh.
            viewModel.loadSurvey(false)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Null values are ignored. Each call replaces the whole list and redraws it, so the cached
     * list and then the fresh list simply overwrite each other.
     */
    fun setData(it: ApiDataModel<SurveyPreviousReq, SurveyPreviousRsp>?) {
        if (it == null) return
        // The answer's surveys are the rows; with none the no-data view shows.
        _adapter.items = it.response?.list.orEmpty()
        _adapter.notifyDataSetChanged()
        binding.clNoData.setVisible(_adapter.items.isEmpty())
    }

    /**
     * The chosen form is serialized to JSON under ARG_SURVEY_DATA and handed to MainViewModel
     * together with its name and the destination id.
     */
    override fun openSurveyDetail(form: SurveyForm) {
        mainViewModel.setNavigation(
            form.name,
            2131362968,
            Bundle().apply {
                putString("ARG_SURVEY_DATA", DeviceUtils.toJson(form))
            },
        )
    }
}
