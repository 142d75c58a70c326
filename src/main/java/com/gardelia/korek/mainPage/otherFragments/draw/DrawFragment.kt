/*
 * Lists draws in a RecyclerView and lets the user spend points to enter one. On view creation it
 * reads the draw id from the view model's SavedStateHandle, starts loadDraws and routes each
 * drawResult emission through DrawListCallback in mode 0. An entry goes through enterDraw, and its
 * result goes through DrawListCallback in mode 1. showRewardDialog stops guests at a login prompt
 * and users without points at an error dialog before the claim confirmation can call enterDraw.
 */
package com.gardelia.korek.mainPage.otherFragments.draw

import android.os.Bundle
import android.view.View

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.draw.list.DrawRewardItem
import com.gardelia.korek.data.models.BannerModel
import com.gardelia.korek.databinding.FragmentDrawBinding
import com.gardelia.korek.dialogs.FailedDialog

import dagger.hilt.android.AndroidEntryPoint

import app.draw.fetch.DrawAdapter
import app.draw.fetch.DrawInteraction

import banner.list.BannerPosition

import app.util2.AppUtils

import app.draw.fetch.DrawListCallback
import com.gardelia.korek.apis.models.draw.enter.EnterDrawReq
import app.listeners.DialogCallback
import app.listeners.FailedDialogCallback
import app.locale.setVisible
import app.locale.show

@AndroidEntryPoint
class DrawFragment : Hilt_DrawFragment<DrawViewModel>(0), DrawInteraction {

    /**
     * Assigned in onViewCreated; onStatusError reads it, so it must be initialised before any
     * error can arrive.
     */
    lateinit var _adapter: DrawAdapter

    val binding by t_2(FragmentDrawBinding::class.java, this)

    internal val viewModel by viewModels<DrawViewModel>()

    override fun getViewModel() = viewModel

    val mainViewModel by activityViewModels<MainViewModel>()

    override fun shouldShowIndicator(type: BannerPosition): Boolean = true
    override fun isAutoScrollEnabled(type: BannerPosition): Boolean = false

    override fun getContentView(): View = binding.root
    /**
     * With an empty list the no-data view is shown instead of the error; once items exist, the
     * error is reported over them.
     */
    override fun onStatusError(code: StatusCode) {
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else {
            showStatusError(code)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.drawList.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets this fragment as its DrawInteraction and is kept in _adapter for
            // the emptiness check in onStatusError.
            adapter = DrawAdapter(this@DrawFragment).also { _adapter = it }
            setHasFixedSize(true)
        }

        viewModel.apply {
            // Must be set before loadDraws, because the list request is built from drawId; it is
            // null when the key is absent or savedStateHandle is null.
            drawId = savedStateHandle?.get<String>("ARG_DRAW_ID")
            loadDraws(true)
            // Observing after loadDraws still works, because LiveData delivers its latest value to
            // a new observer, so a cached list posted synchronously by loadDraws reaches the
            // callback.
            drawResult.observe(viewLifecycleOwner) { result -> DrawListCallback(this@DrawFragment, 0).invoke(result) }
        }

    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.setVisible(loading)
    }

    override fun onBannerClicked(bannerModel: BannerModel, type: BannerPosition) {
    }


    /**
     * Checks run in order and each returns early: a guest gets the login prompt, and a user
     * without points gets the error dialog. For example, a logged-in user with hasPoints false
     * never sees the claim dialog.
     */
    fun showRewardDialog(data: DrawRewardItem, hasPoints: Boolean) {
        if (isGuest) {
            showLoginConfirmation()
            return
        }

        if (!hasPoints) {
            showInsufficientPointsDialog()
            return
        }

        showClaimDialog(data)
    }


    /**
     * The message, icon, title and dismissable flag travel in the arguments Bundle; the dialog's
     * only action is to dismiss itself.
     */
    private fun showInsufficientPointsDialog() {
        val lang = getString(R.string.sail_insufficient_points)
        val title = getString(R.string.common_error)
        FailedDialog().apply {
            arguments = Bundle().apply {
                putString("ARG_BUNDLE_NAME", lang)
                putInt("ARG_ICON", R.drawable.ic_points_transparent_red)
                putString("ARG_TITLE", title)
                putBoolean("ARG_Dismissable", true)
            }
            listener = object : FailedDialogCallback {
                override fun onClose() = dismiss()
            }
            show(this@DrawFragment.childFragmentManager, null)
        }
    }

    private fun showClaimDialog(draw: DrawRewardItem) {
        val title = draw.title
        // When the draw has no description, the fallback is a formatted string built around the
        // title.
        val lang = draw.description ?: getString(R.string.points_claim_dialog, draw.title)

        val dialog = AppUtils.createConfirmationDialog(
            title = title,
            description = lang,
            image = R.drawable.ic_points_transparent,
            cancelBtn = resources.getString(R.string.units_cancel),
            okBtn = resources.getString(R.string.rewards_claim),
            dismissable = true,
            points = draw.pointsStr
        )
        dialog.listener = object : DialogCallback {
            // Dismisses first, then enters the draw with the same item the dialog was built for.
            override fun onConfirm() = dialog.dismiss().also { enterDraw(draw) }
            override fun onCancel() = dialog.dismiss()
        }
        dialog.show(childFragmentManager, null)
    }


    /** Enters [draw] with the user's points; the result shows through DrawListCallback's entry mode. */
    fun enterDraw(draw: DrawRewardItem) {
        // Each call creates and observes a new LiveData tied to the view lifecycle, so every entry
        // attempt has its own observer; the id string is null when draw.id is null.
        viewModel.enterDraw(EnterDrawReq(draw.id?.toString(), draw.rewardAllocationInstanceId, draw.points, viewModel.drawId))
            .observe(viewLifecycleOwner) { DrawListCallback(this, 1).invoke(it) }
    }
}
