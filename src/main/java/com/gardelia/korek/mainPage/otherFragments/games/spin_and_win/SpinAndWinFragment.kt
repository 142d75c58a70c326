package com.gardelia.korek.mainPage.otherFragments.games.spin_and_win

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialogs.createConfirmationDialog
import app.listeners.DialogCallback
import app.locale.makeInvisible
import app.locale.setVisible
import app.wheel.SpinPrize
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.games.spin_and_win.GamesSpinAndWinRsp
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.databinding.FragmentSpinAndWinBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpinAndWinFragment : Hilt_SpinAndWinFragment<SpinAndWinViewModel>(0) {
    /**
     * Both the real wheel and the fake wheel come from this binding; spinWheelTo and the
     * pause/resume listeners work on both.
     */
    val binding by t_2(FragmentSpinAndWinBinding::class.java, this)
    internal val viewModel: SpinAndWinViewModel by viewModels()
    override fun getViewModel() = viewModel
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Set when a non-null result arrives. The wheel's selection listener clears it when the turn
     * to the slot won ends, so each result spins the wheel once.
     */
    var hasPendingSpin = false
    var spinResult: GamesSpinAndWinRsp? = null
    /**
     * Back presses ask for confirmation first and close the fragment only from the exit button.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showConfirmDialog {
                close()
            }
        }
    }

    fun showConfirmDialog(onConfirm: () -> Unit) {
        // No negative button is shown, and onConfirm is wired only to the positive button.
        createConfirmationDialog(
            title = getString(R.string.alert),
            body = getString(R.string.exit_warning_message),
            positiveButtonText = getString(R.string.exit),
            positiveButtonIcon = R.drawable.ic_exit,
            isCancelable = true,
            showNegativeButton = false
        ).apply {
            setConfirmDialogInterface(DialogCallback(this, onConfirm))
        }.show(childFragmentManager, null)
    }

    /** Leaves the game: the back-press guard is dropped first, so it does not ask again. */
    fun close() {
        backPressCallback.isEnabled = false
        findNavController().popBackStack()
    }

    override fun getContentView(): View = binding.root

    override fun onStatusError(code: StatusCode) {
        showStatusError(code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it is removed on
        // destroy. While disabled, back presses are not intercepted.
        backPressCallback.isEnabled = true
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    /**
     * The wheel rotates only when it has items (spinSize > 0). The fake wheel's animation is
     * cancelled even when the wheel is empty.
     */
    fun spinWheelTo(luckyWinsIndex: Int) {
        if (binding.secondWheelView.spinSize > 0) {
            binding.secondWheelView.pielView.apply {
                rotateTo(
                    luckyWinsIndex,
                    true
                )
            }
            val fakeWheel = binding.fakeWheel
            fakeWheel.makeInvisible()
        }
        binding.fakeWheel.pielView.animate().cancel()
    }

    /**
     * Listeners are cleared while paused so selection callbacks can't change state or start a
     * spin. onResume sets them again.
     */
    override fun onPause() {
        binding.secondWheelView.setLuckyRoundItemSelectedListener(null)
        binding.fakeWheel.setLuckyRoundItemSelectedListener(null)
        super.onPause()
    }

    override fun onResume() {
        binding.secondWheelView.setLuckyRoundItemSelectedListener { index ->
            mainViewModel.selectedWheelIndex.value = index
            if (hasPendingSpin) {
                if (spinResult != null) {
                    mainViewModel.spinIsRunning.value = false
                    // The turn to the slot won has ended; the wheel is not turned again.
                    hasPendingSpin = false
                }
            }
        }
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The game's prizes fill both wheels, a losing slot before each prize, as the first commit's
        // SpinAndWinResultHandler (out of the build) fills them.
        viewModel.gameData.observe(viewLifecycleOwner) { data ->
            val slots = data.response?.prizes.orEmpty().flatMap { item ->
                listOf(SpinPrize().apply { id = "fail"; emoji = "\ud83d\ude14"; name = getString(R.string.tryAgain) },
                    SpinPrize().apply { id = item.id; emoji = "\ud83d\ude00"; name = item.name })
            }
            binding.secondWheelView.setData(slots)
            binding.fakeWheel.setData(slots)
            binding.secondWheelView.setRound(5)
            binding.fakeWheel.setRound(1000)
        }
        viewModel.spinData.observe(viewLifecycleOwner) { apiResponse ->
            apiResponse.run {
                // A null data replaces any earlier result but leaves hasPendingSpin as it was.
                spinResult = response
                response?.let {
                    hasPendingSpin = true
                    // The wheel turns to the slot won; as that turn ends, the listener set in onResume
                    // clears the pending flag.
                    spinWheelTo(it.luckyNubmerDrop)

                    viewModel.loading.value = false

                }
            }
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
    }

}
