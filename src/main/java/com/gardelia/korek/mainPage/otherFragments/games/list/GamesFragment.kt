/*
 * Shows the games list in a two-column grid. It asks GamesViewModel to load the list when the view
 * is created, on pull-to-refresh, and whenever a value arrives under "key" in this screen's back
 * stack saved state. Each value from gamesLiveData goes to GamesFragmentCallback, and load
 * failures reach onStatusError.
 */
package com.gardelia.korek.mainPage.otherFragments.games.list

import com.gardelia.korek.utils.viewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.games.GameAdapter
import app.games.GamesInteraction
import app.ui.layout.SpacingItemDecoration2
import app.games.GamesFragmentCallback
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.games.list.GameModel
import com.gardelia.korek.databinding.FragmentSimpleRecyclerBinding
import app.locale.hide
import app.locale.setVisible
import app.locale.show

class GamesFragment : Hilt_GamesFragment<GamesViewModel>(0), GamesInteraction {

    val binding by viewBinding(FragmentSimpleRecyclerBinding::class.java)
    val mainViewModel by activityViewModels<MainViewModel>()
    val gamesViewModel by viewModels<GamesViewModel>()
    override fun getViewModel(): GamesViewModel = gamesViewModel
    lateinit var _adapter: GameAdapter

    override fun getContentView(): View = binding.root

    /**
     * The full no-data panel appears only while nothing has loaded. Once rows exist they stay on
     * screen and the error is shown on top.
     */
    override fun onStatusError(code: StatusCode) {
        binding.refreshLayout.isRefreshing = false
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else {
            showStatusError(code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            addItemDecoration(SpacingItemDecoration2(context))
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            _adapter = GameAdapter(this@GamesFragment)
            adapter = _adapter
            setHasFixedSize(true)
        }

        binding.viewAll.hide()
        binding.title.hide()
        binding.textView.text = getString(R.string.games)

        binding.refreshLayout.setOnRefreshListener {
            gamesViewModel.loadGames(true)
        }

        // If a value is already stored under "key", observing fires at once and starts a second
        // load next to the one below. loadGames cancels the earlier job in that case.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("key")
            ?.observe(viewLifecycleOwner) {
                gamesViewModel.loadGames(true)
            }

        // fromUser is true, so the loader shows during the first load too.
        gamesViewModel.loadGames(true)

        gamesViewModel.gamesLiveData.observe(viewLifecycleOwner) { resp ->
            binding.refreshLayout.isRefreshing = false
            // One row a game; an empty answer keeps the current list on screen.
            GamesFragmentCallback(this, 1).invoke(resp)
        }
    }

    /**
     * The refresh spinner is always turned off so that only the separate loader shows progress.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        binding.refreshLayout.isRefreshing = false
        binding.loader.setVisible(isLoading)
    }
}
