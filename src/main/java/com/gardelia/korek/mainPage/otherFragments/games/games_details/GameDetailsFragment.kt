/*
 * Shows one game's details: it parses the game from a JSON argument in onCreate, then
 * onViewCreated builds the list adapter and calls populateDetails to fill the header card and the
 * list. A play click from the adapter asks the server for a play link through playGameCoroutine,
 * and GameDetailsCallback handles the answer. The base class calls onLoadingChanged and
 * onStatusError to report loading and errors. Order matters: populateDetails reads both `game` and
 * `_adapter`, so it only works after onCreate and after the adapter has been built.
 */
package com.gardelia.korek.mainPage.otherFragments.games.games_details

import com.gardelia.korek.utils.viewBinding
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.games.details.GameDetailsAdapter
import app.games.details.GameDetailsCallback
import app.games.details.playGameCoroutine
import app.games.details.ViewInteraction
import app.offers.OfferListItem
import coil.load
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.games.list.GameModel
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.databinding.FragmentOfferDetailsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.locale.hide
import app.locale.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameDetailsFragment : Hilt_GameDetailsFragment<GameDetailsViewModel>(0), ViewInteraction {

    /**
     * Stays null when the "ARG_GAME" argument is missing, and then populateDetails and
     * onPlayClicked return without doing anything.
     */
    var game: GameModel? = null
    private val binding by viewBinding(FragmentOfferDetailsBinding::class.java)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val detailsViewModel by viewModels<GameDetailsViewModel>()
    internal val viewModel get() = detailsViewModel
    /**
     * Assigned in onViewCreated before populateDetails runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _adapter: GameDetailsAdapter

    override fun getViewModel(): GameDetailsViewModel = detailsViewModel

    override fun getContentView(): View {
        return binding.root
    }

    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gson throws JsonSyntaxException on malformed JSON, so a bad argument fails here in
        // onCreate and does not leave a half-filled game.
        arguments?.getString("ARG_GAME")?.let {
            game = Gson().fromJson(it, object : TypeToken<GameModel>() {}.type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = detailsViewModel
        // Runs only when the saved state holds a string under "ARG_GAME_ID". postValue is used
        // because the coroutine runs on Dispatchers.Default, and setValue there would throw.
        viewModel.savedStateHandle?.get<String>("ARG_GAME_ID")?.let { gameId ->
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                // After 3000 ms the game id replaces the initial GameDetailsApiResponse. The observer
                // added below still gets it, because LiveData hands its latest value to new
                // observers.
                delay(3000)
                viewModel.detailsLiveData.postValue(gameId)
            }
        }
        binding.offers.apply {
            layoutManager = LinearLayoutManager(context)
            _adapter = GameDetailsAdapter(this@GameDetailsFragment)
            adapter = _adapter
            setHasFixedSize(true)
        }

        // Must come after the adapter block above, since populateDetails fills `_adapter.items`.
        populateDetails()

        detailsViewModel.detailsLiveData.observe(viewLifecycleOwner) { resp ->
            println("The details -- $resp")
        }
    }

    /** Asks the server for the game's play link and opens it. */
    override fun onPlayClicked() {
        val game = this.game ?: return
        val viewModel = detailsViewModel
        val key = PlayGameReq::class.simpleName
        // The simple name is "PlayGameReq", so each click stores a new Job under that one key and
        // replaces the previous entry.
        key?.let { viewModel.jobs[it] = Job() }
        // The builder block runs only once the LiveData has an active observer, which is the
        // viewLifecycleOwner observer attached below. Each click creates its own LiveData and
        // observer.
        liveData<ApiDataModel<PlayGameReq, Any?>>(Dispatchers.IO + viewModel.exceptionHandler) {
            playGameCoroutine(key, PlayGameReq(game.idGame), viewModel, viewModel.repository)
        }.observe(viewLifecycleOwner) { GameDetailsCallback(this, 1).invoke(it) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loaderScroll.setVisible(isLoading)
    }

    fun populateDetails() {
        val game = this.game ?: return

        val comp = binding.offerImage
        comp.binding.apply {
            switchRenew.hide()
            title.apply {
                // Splits on single spaces and capitalises each word, for example "SPACE raCE"
                // becomes "Space Race". A null title leaves the text null.
                text = game.title?.split(' ')?.joinToString(" ") {
                    it.lowercase().replaceFirstChar(Char::uppercase)
                }
                setTextColor(ContextCompat.getColor(context, R.color.textColorTertiary))
                // COMPLEX_UNIT_PX takes the dimension's pixel value as is, so it is not scaled a
                // second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.textStandard).toFloat()
                )
            }
            // Nothing in this method sets the price, so the view stays visible only if the layout
            // already gives it text.
            price.setVisible(price.text.isNotEmpty())

            image.apply {
                // Icon width is 30% of the shorter screen side
                val screenWidth = Resources.getSystem().displayMetrics.let {
                    minOf(it.heightPixels, it.widthPixels)
                }
                // For a 1080 x 2340 display, width = min(2340, 1080) * 0.3 = 324 px. The size
                // comes from Resources.getSystem(), so it is the whole display, not the window.
                layoutParams = layoutParams.apply {
                    width = (screenWidth * 0.3).toInt()
                }
                // The same drawable is used while the icon loads and when loading fails.
                load(game.icon) {
                    placeholder(2131231042)
                    error(2131231042)
                }
            }
        }

        // The list always starts with this entry. A description entry is added only when the
        // description is non-empty, so the list holds one or two items.
        val items = mutableListOf(OfferListItem(null, 3, 4))

        game.description?.takeIf { it.isNotEmpty() }?.apply {
            items.add(
                OfferListItem(listOf(this), 4, 4)
            )
        }

        // Clearing first makes each call replace the list rather than append to it.
        _adapter.items.clear()
        _adapter.items.addAll(items)
        _adapter.notifyDataSetChanged()
    }
}
