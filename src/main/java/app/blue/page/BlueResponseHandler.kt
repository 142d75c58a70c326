/*
 * Turns results of different kinds into updates of a BlueFragment screen, picking the branch from
 * the `kind` given at construction. Kind 0 renders the loyalty initialization response: labels,
 * progress arc, bundles, rewards, history and quick-access tiles. Kind 1 starts a voucher
 * redemption whose result comes back through a new handler of kind 3. The kind 4 and 5 handlers
 * are registered by the initialization code as observers on mainViewModel LiveData. Every branch
 * works on state the fragment owns: its binding, `viewModel.loadingState`, `viewModel.jobs` and
 * the mainViewModel LiveData.
 */
package app.blue.page

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.liveData
import app.callbacks.FunctionObserver
import app.linkedaccounts.UserType
import app.locale.UiHelpers
import app.offers.ActionClickListener
import app.prefs.PrefsMigration as SharePreferenceBase
import app.survey.adapter.ClickAction
import activeoffer.ResultCallback
import coil.load
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherReq
import com.gardelia.korek.apis.models.accounts.redeem_voucher.RedeemVoucherRsp
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp
import com.gardelia.korek.apis.models.main.initializationresponse.InitializationRsp
import com.gardelia.korek.apis.models.main.initializationresponse.Profile
import com.gardelia.korek.databinding.BundlesBlueRowBinding
import com.gardelia.korek.databinding.HistoryListRewardItemBinding
import com.gardelia.korek.databinding.QuickAccessViewBinding
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.google.gson.Gson
import display.screenWidth
import app.image.loadImage
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Function object that fragments and observers call with a single untyped value; each instance
 * handles only the one kind it was built with.
 */
class BlueResponseHandler(
    private val fragment: BlueFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts the untyped response to the type its kind expects; a value of another
     * type, or null where the target type is non-null, throws at the cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun invoke(response: Any?) {
        when (kind) {
            0 -> handleInitialization(response as ApiDataModel<*, *>)
            1 -> {
                // For this kind the response is the voucher code typed by the user.
                val code = response as String
                fragment.showProgress(true)
                val model = fragment.viewModel
                val request = RedeemVoucherReq(code)
                // The jobs map is keyed by the request's class name, so at most one redemption job
                // is tracked at a time.
                val key = RedeemVoucherReq::class.simpleName
                val jobs = model.jobs
                // Cancels an earlier voucher request still running before starting a new one
                if (key != null) {
                    jobs[key]?.cancel(null)
                    // A fresh Job is stored so the liveData coroutine below runs as its child;
                    // cancelling the map entry on the next redemption cancels this request.
                    jobs[key] = Job()
                }
                model.loadingState.value = true
                val job = key?.let { jobs[it] }
                // IO dispatcher for the network call, the tracked job as parent when a key exists,
                // and the view model's exception handler for failures thrown inside the block.
                val context = (if (job != null) Dispatchers.IO + job else Dispatchers.IO) + model.exceptionHandler
                val repository = model.mainRepository
                // The liveData builder starts when observed and keeps running for 5000 ms after
                // the last observer goes away before it is cancelled; its emitted result reaches a
                // kind 3 handler.
                liveData<ApiDataModel<*, *>>(context, 5000L) {
                    RedeemVoucherJob(key, request, model, repository).run(this)
                }.observe(fragment.viewLifecycleOwner, FunctionObserver(8, BlueResponseHandler(fragment, 3)))
            }
            2 -> {
                (response as Pair<*, *>).let {
                    // Only the second element of the pair is used, as the new text of the phone
                    // field.
                    fragment.binding.phoneInput.customText.setText(it.second as CharSequence?)
                }
            }

            3 -> {
                val result = response as ApiDataModel<*, *>
                // Clears the progress indicator and loading flag before the dialog, whatever the
                // outcome.
                fragment.showProgress(false)
                fragment.viewModel.loadingState.value = false
                val title = fragment.getString(R.string.popup_success)
                // Uses the server's status message when the response and its status code are
                // present; otherwise, e.g. for a null response, falls back to failed_message.
                val message = (result.response as RedeemVoucherRsp?)?.statusCode?.message
                    ?: fragment.getString(R.string.failed_message)
                fragment.showSuccessDialog(
                    message,
                    title,
                    R.drawable.close_bad_ic,
                    false,
                    BlueKeyboardCallback(fragment, 0),

                )
            }

            4 -> {
                val count = response as Int
                // -1 means nothing is pending. Any value of 0 or more is handled once and then
                // reset to -1, which re-notifies this observer with -1 and so stops it from firing
                // again.
                if (count > -1) {
                    when (count) {
                        // Scrolling is posted to the main looper so it runs on a later pass of the
                        // message loop rather than inline in the observer; 4 and 16 pick the two
                        // scroll variants, other values only reset.
                        4 -> Handler(Looper.getMainLooper()).post(BlueScrollRunnable(fragment, 0))
                        16 -> Handler(Looper.getMainLooper()).post(BlueScrollRunnable(fragment, 1))
                        else -> Unit
                    }
                    fragment.mainViewModel.pendingCount.value = -1
                }
            }

            5 -> {
                // Only true triggers a reload; setting isRefreshing to false below calls this
                // observer again with false, which does nothing, so no reload loop arises.
                val refreshing = response as Boolean?
                if (refreshing == true) {
                    fragment.viewModel.getInitializationData(true)
                    fragment.mainViewModel.isRefreshing.value = false
                }
            }

            6 -> {
                val title = fragment.getString(R.string.sending_request)
                val message = fragment.getString(R.string.failed_message)
                fragment.showSuccessDialogWithDefaults(
                    message, title
                )

                // Kind 8 below shows the same dialog and sets the same loading flag as this kind.
                fragment.viewModel.loadingState.value = true
            }

            7 -> {
                fragment.showProgress(false)
                val title = fragment.getString(R.string.points_request)
                val message = fragment.getString(R.string.failed_message)
                fragment.showSuccessDialogWithDefaults(
                    message, title, R.drawable.close_bad_ic
                )
                fragment.binding.phoneInput.customText.setText("")
                fragment.viewModel.loadingState.value = false
            }

            8 -> {
                val title = fragment.getString(R.string.sending_request)
                val message = fragment.getString(R.string.failed_message)
                fragment.showSuccessDialogWithDefaults(
                    message, title
                )
                fragment.viewModel.loadingState.value = true
            }

            9 -> {
                fragment.showProgress(false)
                val title = fragment.getString(R.string.bad_number)
                val message = fragment.getString(R.string.failed_message)
                fragment.showSuccessDialogWithDefaults(
                    message, title, R.drawable.close_bad_ic
                )
                fragment.viewModel.loadingState.value = false
            }

            else -> {
                // Any unknown kind both asks the main view model for its retry dialog and shows a
                // failure dialog.
                fragment.mainViewModel.showRetryDialog()
                val title = fragment.getString(R.string.sending_request)
                val message = fragment.getString(R.string.failed_message)
                fragment.showSuccessDialogWithDefaults(
                    message, title, R.drawable.close_bad_ic
                )
            }
        }
    }

    /** The name of loyalty [level], as the progress arc shows it. */
    private fun levelName(level: Int) = fragment.getString(
        when (level) {
            // Level 1 maps to f_second_level and 2 to gold_upgrade_1; any other value, including
            // the -1 fallback callers pass, maps to premium_status.
            1 -> R.string.f_second_level
            2 -> R.string.gold_upgrade_1
            else -> R.string.premium_status
        }
    )

    /**
     * Runs inside with(fragment), so unqualified binding, isGuest, viewModel and getString resolve
     * on the fragment. Refresh and shimmer stop first so they end whether or not loyalty data came
     * back.
     */
    private fun handleInitialization(result: ApiDataModel<*, *>) = with(fragment) {
        this.binding.apply {
            refreshContainer.isRefreshing = false
            shimmerLayout.stopShimmer()
        }
        // A null response or missing loyaltyDetails skips all rendering and goes to the
        // account-status check in the else branch.
        val responseModel = result.response as LoyaltyIntitRsp?
        if (responseModel?.loyaltyDetails != null) {
            val promoData = responseModel.promo
            if (promoData != null) {
                // An empty promo list skips setContent, so whatever firstCompose showed before
                // stays on screen.
                val accountState = promoData.takeIf { it.isNotEmpty() }
                accountState?.let { active ->
                    binding.firstCompose.setContent {
                        BlueContentRenderer(active, fragment, 0).invoke(currentComposer, 0)
                    }
                }
            }
            binding.secondCompose.setContent {
                BlueContentRenderer(responseModel, fragment, 1).invoke(currentComposer, 0)
            }
            // The stored profile JSON defaults to "{}", so a missing preference yields a Profile
            // whose fields are null rather than an exception.
            val userinfo: Profile = Gson().fromJson(
                SharePreferenceBase.preferences.getString(
                    "com.gardelia.korek.pref_my_mini_profile_key", "{}"
                ), Profile::class.java
            )
            val aluoche = userinfo.loyaltyPoints
            if (isGuest) {
                // Guests always see zero points, formatted for the default locale, e.g. "0
                // points".
                binding.fourthLabel.text = NumberFormat.getInstance(Locale.getDefault()).format(0L) + " " + getString(R.string.points)
            } else {
                binding.fourthLabel.text = aluoche ?: ""
                mainViewModel.showRetryDialog()
                if (aluoche != null) {
                    // Only the first run of digits decides: "0 points" matches "0" and hides the
                    // extend button; "1,250 points" matches "1" and shows it.
                    val pattern = Pattern.compile("\\d+")
                    val matcher = pattern.matcher(aluoche)
                    if (matcher.find()) {
                        if (matcher.group(0) == "0") {
                            UiHelpers.makeInvisible(binding.extendBtb)
                        } else {
                            UiHelpers.show(binding.extendBtb)
                        }
                    }
                }
            }

            // Runs after the points check above, so isExtend has the final say over the extend
            // button's visibility.
            if (responseModel.isExtend) {
                UiHelpers.show(binding.extendBtb)
            } else {
                UiHelpers.makeInvisible(binding.extendBtb)
            }
            // While expiring points are unknown the label reads the loading text followed by the
            // points suffix.
            val firstString = responseModel.loyaltyDetails?.expiringPointsThisMonth ?: getString(R.string.loading)

            binding.thirdLabel.text = "$firstString ${getString(R.string.points_text)}"

            UiHelpers.setClickListenerSafe(
                binding.extendBtb, BlueClickListener(this, 6)
            )
            responseModel.purchasePointsBundles?.let {
                // The no-data text is toggled only while option one is selected; with option two
                // selected it is left as it was.
                if (it.isEmpty() && binding.optionOneRadio.isChecked) {
                    UiHelpers.show(binding.tvNoData)
                }
                if (it.isNotEmpty() && binding.optionOneRadio.isChecked) {
                    UiHelpers.hide(binding.tvNoData)
                }
                // The bundle row is rebuilt from scratch each time; a null bundle list skips this
                // block and leaves the old row in place.
                binding.tabsLayout.removeAllViews()
                it.forEachIndexed { index, item ->
                    val lastItem = index == it.size - 1
                    val v = BundlesBlueRowBinding.inflate(LayoutInflater.from(context))
                    val param = v.image.layoutParams
                    // Each bundle image is a fixed fraction of the screen: on a 1080 px wide
                    // screen, 1080 / 3.5 = 308.57, truncated to 308 px.
                    param.width = (requireActivity().screenWidth() / 3.5).toInt()
                    v.image.layoutParams = param
                    val bubbleChip = v.root
                    if (lastItem) {
                        // Only the last chip gets end padding; setPaddingRelative takes raw
                        // pixels, so this is 16 px, not 16 dp.
                        bubbleChip.setPaddingRelative(0, 0, 16, 0)
                    }
                    v.image.loadImage(item.imageUrl, R.drawable.ic_fallback_bg)
                    bubbleChip.findViewById<android.widget.TextView>(R.id.title)?.text = item.bundleName
                    UiHelpers.setClickListenerSafe(
                        bubbleChip, ActionClickListener(this@BlueResponseHandler.fragment, 26, item)
                    )
                    binding.tabsLayout.addView(bubbleChip)
                    // The 8 left margin is applied after the chip has been added to the row.
                    UiHelpers.updateMargins(bubbleChip, left = 8)
                }
            }
            val nextDetails = responseModel.loyaltyDetails?.nextLevelDetails
            nextDetails?.let { nextLevel ->
                binding.secondLabel.text = nextLevel.totalPointString ?: ""
                val pendingValue = responseModel.loyaltyDetails?.nextLevelDetails?.pendingAmountString ?: ""
                // Level 1 users get the premium hint naming their current level; everyone else
                // gets the gold hint naming the next level.
                if (responseModel.loyaltyDetails?.loyaltyLevel == 1) {
                    binding.firstLabel.text = resources.getString(
                        R.string.blue_premium_hint, pendingValue, nextLevel.beforeDate ?: "", levelName(
                            responseModel.loyaltyDetails?.loyaltyLevel ?: -1
                        )
                    )
                } else {
                    binding.firstLabel.text = resources.getString(
                        R.string.blue_gold_hint, pendingValue, nextLevel.beforeDate ?: "", levelName(
                            responseModel.loyaltyDetails?.nextLevelDetails?.level ?: -1
                        )
                    )
                }
                binding.progressArc.max = 100
                val current = nextLevel.totalPoint ?: 0
                val max = nextLevel.pendingAmount ?: 0
                val total = max + current.toFloat()
                // Progress is the share of points already earned: totalPoint 300 and pendingAmount
                // 700 give 300 / 1000 × 100 = 30. A zero total yields 0 instead of dividing by
                // zero.
                val progress = if (total == 0f) 0 else (current.toFloat() / total * 100).toInt()
                binding.progressArc.progress = progress
            } ?: kotlin.run {
                binding.progressArc.max = 100
                binding.progressArc.progress = 100
            }
            if (isGuest) {
                // Set after the level hint, so guests always see the failure title in this label.
                binding.firstLabel.text = getString(R.string.failed_blue_title)
            }
            binding.progressArc.bottomText =
                when (responseModel.loyaltyDetails?.loyaltyLevel ?: -1) {
                    1 -> getString(R.string.f_second_level)
                    2 -> getString(R.string.gold_upgrade_1)
                    else -> getString(R.string.premium_status)
                }
            val type = responseModel.loyaltyDetails?.loyaltyLevel ?: -1
            // The user type is read from preferences, defaulting to 3, rather than taken from
            // isGuest.
            val userType = UserType.fromValue(
                SharePreferenceBase.preferences.getInt("com.gardelia.korek.pref_user_type_key", 3)
            )
            // Guests always see the default level image
            var levelImage = R.drawable.blue_level_default
            // Only non-guest users at levels 1 or 2 get a level-specific image; any other level
            // keeps the default.
            if (userType != UserType.GUEST) {
                if (type == 1) {
                    levelImage = R.drawable.blue_level_one
                } else if (type == 2) {
                    levelImage = R.drawable.blue_level_two
                }
            }
            binding.progressArc.setImage(levelImage)
            UiHelpers.setClickListenerSafe(
                binding.plus, ClickAction(3)
            )
            UiHelpers.setClickListenerSafe(
                binding.historyViewAll, BlueClickListener(this, 0)
            )
            UiHelpers.setClickListenerSafe(
                binding.rewardsViewAll, BlueClickListener(this, 1)
            )
            // The adapter is reassigned on every initialization; a null rewards list leaves its
            // items and the reward header visibility unchanged.
            binding.itemList.adapter = rewardsAdapter
            responseModel.rewards?.let {
                if (it.isNotEmpty()) {
                    // Each reward is updated with the available points value before display; the
                    // adapter then rebinds the whole list.
                    rewardsAdapter.items = ArrayList(it.map { r ->
                        r.update(responseModel.loyaltyDetails?.availablePointsValue)
                    })
                    rewardsAdapter.notifyDataSetChanged()
                    UiHelpers.show(binding.rewardsViewAll)
                    UiHelpers.show(binding.rewardsTitle)
                } else {
                    UiHelpers.hide(binding.rewardsViewAll)
                    UiHelpers.hide(binding.rewardsTitle)
                }
            }
            binding.apply {
            }
            binding.listLayout.let {
                // History rows are cleared and re-inflated on each call; the 16 top margin is in
                // raw pixels.
                it.removeAllViews()
                responseModel.historyList?.let { list ->
                    for (data in list) {
                        val v = HistoryListRewardItemBinding.inflate(LayoutInflater.from(context))
                        v.apply {
                            image.setImageResource(R.drawable.local_offer_ic_1)
                            subtitle.text = "${data.points} ${
                                getString(
                                    R.string.points
                                )
                            }"
                            date.text = data.date
                            title.text = data.title.toString()
                            val params = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(0, 16, 0, 0)
                            root.layoutParams = params
                        }
                        it.addView(v.root)
                    }
                }
            }
            binding.apply {
                optionTwoRadio.isEnabled = !isGuest
                optionOneRadio.isEnabled = !isGuest
                UiHelpers.setClickListenerSafe(optionTwoRadio, BlueClickListener(this@with, 2))
                UiHelpers.setClickListenerSafe(optionOneRadio, BlueClickListener(this@with, 3))
                UiHelpers.setClickListenerSafe(
                    iconImage, BlueClickListener(this@with, 4)
                )
                // Hides the keyboard when a finger lifts from the scroll view; returning false
                // lets the scroll view still handle the touch.
                scrollView.setOnTouchListener { view, event ->
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                                ?.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                    false
                }
                phoneInput.submit.isEnabled = !isGuest
            }
            binding.optionTwoLabel.text =
                getString(R.string.blue_convert_hint, responseModel.giftPointsAmount.toString())
            UiHelpers.setClickListenerSafe(
                binding.phoneInput.submit, ActionClickListener(this@BlueResponseHandler.fragment, 25, responseModel)
            )
            UiHelpers.setClickListenerSafe(
                binding.phoneInput.phoneBook, BlueClickListener(this, 5)
            )

            // Removing observers first keeps repeated initializations from stacking handlers.
            // removeObservers(owner) drops every observer tied to that lifecycle owner, not only
            // ones added here.
            val pendingLive = mainViewModel.pendingCount
            pendingLive.removeObservers(viewLifecycleOwner)
            pendingLive.observe(viewLifecycleOwner, FunctionObserver(8, BlueResponseHandler(fragment, 4)))
            val statusLive = mainViewModel.statusMessage
            statusLive.removeObservers(viewLifecycleOwner)
            statusLive.observe(
                viewLifecycleOwner,
                FunctionObserver(8, ResultCallback(responseModel, 10, this))
            )
            val isRefreshingLive = mainViewModel.isRefreshing
            isRefreshingLive.removeObservers(viewLifecycleOwner)
            isRefreshingLive.observe(viewLifecycleOwner, FunctionObserver(8, BlueResponseHandler(fragment, 5)))
        } else {
            // Without loyalty data the fragment re-enables pull-to-refresh and checks account
            // status from the main initialization response, whose fields may all be null.
            binding.refreshContainer.isEnabled = true
            val initData = mainViewModel.initializationState.value
            val ctaResponse = initData?.mainInit?.response as InitializationRsp?
            checkAccountStatus(
                ctaResponse?.loyaltyStatus(),
                ctaResponse?.loyaltyStatusMessage(),
                false,
                BlueKeyboardCallback(this, 1)
            )
        }

        // Runs in both branches, tinting the submit icon with the main background color.
        binding.phoneInput.submit.setColorFilter(
            ContextCompat.getColor(
                binding.phoneInput.context,
                R.color.main_bg_color
            ),
            PorterDuff.Mode.SRC_IN
        )

        val size = requireActivity().screenWidth()
        // Tile count comes from the view model's stored response, not the one passed in; a missing
        // list counts as 6, and 0 or less becomes 1 so the division never divides by zero. E.g.
        // 1080 px / 4 tiles = 270 px each.
        val quickAccessSize = (viewModel.initializationLiveData.value?.response as LoyaltyIntitRsp?)?.quickAccess?.size ?: 6
        val finalSize = if (quickAccessSize <= 0) 1 else quickAccessSize
        val quickAccessViewWidth = size / finalSize
        binding.formLayout.removeAllViews()

        // Items come from viewModel.initializationLiveData, not from the response passed in, and the
        // layout is cleared above before they are re-added.
        this.viewModel.initializationLiveData.value?.apply {
            (response as LoyaltyIntitRsp?)?.quickAccess?.forEach {
                val v = QuickAccessViewBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.quick_access_view, null, false
                    )
                )
                UiHelpers.setClickListenerSafe(v.mainLayout, ActionClickListener(it, 27, this@with))
                v.titleText.text = it.name
                v.image.load(Uri.parse(it.image))
                binding.formLayout.addView(v.root)
                // Width is set after the tile is added, so every tile is exactly its share of the
                // screen width.
                v.mainLayout.updateLayoutParams {
                    width = quickAccessViewWidth
                }
            }
        }
        // Makes Unit the value of the with block, and so of this expression-bodied function.
        Unit
    }
}
