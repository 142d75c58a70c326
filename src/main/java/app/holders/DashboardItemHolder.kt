/*
 * Binds one of five dashboard list row layouts, choosing the branch from an integer view type
 * fixed when the holder is built. Each secondary constructor pairs one binding class with its
 * callback type and view type, so onBind can later cast both without checks. The home dashboard
 * and other-packages rows read the holder's current item. The other rows only wire click listeners
 * that forward to the interaction object. The home row also pulls loyalty data from the
 * interaction when it is a HomeFragment, filling the consumption tiles and the loyalty card's
 * text, progress and stroke color.
 */
package app.holders

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.core.ui.BaseViewHolder
import app.games.details.ViewInteraction
import app.offers.OfferListItem
import app.linkedaccounts.AccountType
import app.locale.UiHelpers
import app.offerdetails.loading.PackageInteraction
import app.offerdetails.loading.PackageOfferState
import app.offers4.AppContract
import app.perks.qr.FilterInteraction
import app.prefs.PrefsMigration
import app.viewmodel.jobs.AccountInteraction
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.LoyaltyAccountStatus
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.databinding.AddBalanceViewBinding
import com.gardelia.korek.databinding.DashboardHomeBinding
import com.gardelia.korek.databinding.FilterBtnViewBinding
import com.gardelia.korek.databinding.ItemPlayGameDetailsButtonBinding
import com.gardelia.korek.databinding.OtherPackagesViewBinding
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import org.greenrobot.greendao.d_2

// viewType: 0 filter button, 1 add balance, 2 dashboard home, 3 other packages, 4 game details button
class DashboardItemHolder(private val viewType: Int,
                          binding: ViewBinding,
                          val interaction: Any?,
) : BaseViewHolder(binding) {

    /**
     * Each constructor fixes the view type that onBind switches on, and onBind casts binding and
     * interaction to the types matching that number, so a mismatched pair passed through the
     * primary constructor would throw ClassCastException at bind time.
     */
    constructor(binding: AddBalanceViewBinding, interaction: AccountInteraction) :
            this(1, binding, interaction)

    constructor(binding: FilterBtnViewBinding, interaction: FilterInteraction) :
            this(0, binding, interaction)

    constructor(binding: OtherPackagesViewBinding, interaction: PackageInteraction) :
            this(3, binding, interaction)

    constructor(binding: ItemPlayGameDetailsButtonBinding, interaction: ViewInteraction) :
            this(4, binding, interaction)

    /**
     * Only this row accepts a null interaction; the home branch uses nullable casts, so with null
     * the gradient is skipped and every listener becomes a no-op.
     */
    constructor(binding: DashboardHomeBinding, interaction: AppContract?) :
            this(2, binding, interaction)

    /**
     * Any view type outside 0 to 4 binds nothing.
     */
    override fun onBind() {
        when (viewType) {
            2 -> {
                (binding as DashboardHomeBinding).apply {
                    loyaltyCard.parentRoot = containerview
                    // The card is blue and visible only when the loyalty status equals ACTIVE's
                    // value and loyalty details exist; otherwise it is hidden.
                    var isBlue =
                        (interaction as HomeFragment?)?.mainViewModel?.getInitializationData()?.loyaltyStatus() == LoyaltyAccountStatus.ACTIVE.value &&
                                (interaction as HomeFragment).mainViewModel.getInitializationData()?.loyaltyDetails != null
                    loyaltyCard.blue = isBlue
                    if (isBlue) UiHelpers.show(loyaltyCard) else UiHelpers.hide(loyaltyCard)

                    thirdConsumptionView.setDefault(R.string.goUnitsString)
                    thirdConsumptionView.setListener { (interaction as AppContract?)?.onGoUnitsClicked() }
                    // The background is replaced only when the fragment returns a drawable. The
                    // radii array holds x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so the top corners stay square and the bottom two round by 80
                    // pixels.
                    val drawable = (interaction as HomeFragment?)?.createBackgroundGradient()
                    if (drawable != null) {
                        val array = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 80f, 80f, 80f, 80f)
                        drawable.cornerRadii = array
                        containerview.background = drawable
                    }
                    firstConsumptionView.setDefault(R.string.vas_totalbalance)
                    firstConsumptionView.setListener { (interaction as AppContract?)?.onTotalBalanceClicked() }
                    // When the key is missing the stored account type defaults to 3. Only PREPAID
                    // gets the top-up label; every other type gets the pending-bill label.
                    val accType = PrefsMigration.preferences.getInt("com.gardelia.korek.pref_account_type_key", 3)
                    if (AccountType.utils.fromValue(accType) == AccountType.PREPAID){
                        secondConsumptionView.setDefault(R.string.top_up)
                    } else{
                        secondConsumptionView.setDefault(R.string.vas_pendingbill)
                    }


                    secondConsumptionView.setListener { (interaction as AppContract?)?.onBalanceClicked() }

                    // Only AccountItemsEntity entries are used: idType 2 fills the first tile, 4
                    // the second and 3 the third. Other idTypes are ignored, and a repeated idType
                    // rebinds the same tile, so the last one wins. All loyalty card content below
                    // sits inside this block, so nothing is updated when the item or its entities
                    // are null.
                    item?.let { (it as OfferListItem).entities()?.let {
                        val list = it.filterIsInstance<AccountItemsEntity>()
                        list.forEach { entity ->
                            when (entity.idType) {
                                2 -> {
                                    firstConsumptionView.bindAccountInfo(entity)
                                }
                                3 -> {
                                    thirdConsumptionView.bindAccountInfo(entity)
                                }
                                4 -> {
                                    secondConsumptionView.bindAccountInfo(entity)
                                }
                            }
                        }


                        // add logic for loyalty card
                        val loyaltyDetails = (interaction as HomeFragment?)?.mainViewModel?.getInitializationData()?.loyaltyDetails
                        val nextLevelDetails = loyaltyDetails?.nextLevelDetails
                        val loyaltybinding = loyaltyCard.binding

                        if (loyaltyDetails != null && nextLevelDetails != null) {
                            // A null point count is shown as 0, e.g. "<total points label>: 0".
                            val totalPoints =
                                loyaltyCard.resources.getString(R.string.loyaltycardpage_total_points) + ": " + (loyaltyDetails.availablePoints ?: 0)
                            loyaltybinding.subtitle.text = totalPoints

                            val currentLevel = loyaltyDetails.loyaltyLevel
                            val titleTv = loyaltybinding.title

                            // Level 1 fills the gold-points string with the current level's status
                            // text. Any other level, including null, fills the platinum-points
                            // string with the next level's status text. A missing amount or date
                            // becomes an empty string in either format.
                            if (currentLevel == 1) {
                                var beforeDate = nextLevelDetails.pendingAmountString ?: ""
                                var afterDate = nextLevelDetails.beforeDate ?: ""
                                val nextLevel =
                                    loyaltyCard.getStatusText(currentLevel?: -1)
                                val title = loyaltyCard.resources.getString(
                                    R.string.loyaltycardpg_goldpoints,
                                    beforeDate,
                                    afterDate,
                                    nextLevel
                                )
                                titleTv.text = title

                            } else {
                                var beforeDate = nextLevelDetails.pendingAmountString ?: ""
                                var afterDate = nextLevelDetails.beforeDate ?: ""
                                val nextLevel =
                                    loyaltyCard.getStatusText(nextLevelDetails.level ?: -1)
                                val title = loyaltyCard.resources.getString(
                                    R.string.loyaltycardpg_platinumpoints,
                                    beforeDate,
                                    afterDate,
                                    nextLevel
                                )
                                titleTv.text = title
                            }

                            with(loyaltybinding.progress) {
                                this.max = 100
                                // Progress is the share of earned points in earned plus pending,
                                // truncated to a percent. For example, totalPoint 30 and
                                // pendingAmount 70 give 30 / 100 * 100 = 30. The zero check keeps
                                // a 0/0 case at 0.
                                val total = (nextLevelDetails.totalPoint ?: 0).toFloat()
                                val sum = (nextLevelDetails.pendingAmount ?: 0) + total
                                progress = if (sum != 0f) (total / sum * 100).toInt() else 0
                            }
                        } else {
                            // Without details the bar is reset to 0, so a reused row does not keep
                            // an earlier value.
                            with(loyaltybinding.progress) {
                                this.max = 100
                                progress = 0
                            }
                        }
                        val card = loyaltybinding.rootView
                        card.apply {
                            // The stroke uses the platinum color for level 1 and gold for level 2.
                            // Any other level, including missing details (-1), gets blue.
                            val level = loyaltyDetails?.loyaltyLevel ?: -1
                            val color = when(level) {
                                1 -> ContextCompat.getColor(loyaltyCard.context, R.color.platinum_card)
                                2-> ContextCompat.getColor(loyaltyCard.context, R.color.gold_card)
                                else -> ContextCompat.getColor(loyaltyCard.context, R.color.blue_card)
                            }
                            setStrokeColor(color)
                        }

                        // The points label follows the same level mapping as the stroke color.
                        loyaltybinding.points.text = when(loyaltyDetails?.loyaltyLevel ?: -1) {
                            1 -> loyaltyCard.context.getString(R.string.keyplatinumpts)
                            2 -> loyaltyCard.context.getString(R.string.key_gold_pts)
                            else -> loyaltyCard.context.getString(R.string.keypoints)
                        }
                    }
                    }
                    // The card's click listener is set even when there is no item, so the card
                    // stays tappable whenever it is visible.
                    UiHelpers.setClickListenerSafe(loyaltyCard) {
                        (interaction as AppContract?)?.onLoyaltyCardClicked()
                    }
                }

            }
            // The add-balance row only forwards its scan and scratch taps to the account
            // interaction.
            1 -> {
                val binding = binding as AddBalanceViewBinding
                UiHelpers.setClickListenerSafe(binding.lnScan) {
                    (interaction as AccountInteraction).onScanClicked()
                }
                UiHelpers.setClickListenerSafe(binding.lnScratch) {
                    (interaction as AccountInteraction).onScratchClicked()
                }
            }
            3 -> {
                val binding = binding as OtherPackagesViewBinding
                // A null state or null offers gives an empty list. An empty list is not size 1, so
                // it still shows the spinner and title.
                val state = item as PackageOfferState?
                val packageList = state?.offers?.toList() ?: listOf()

                // Exactly one offer hides the selector and title, since there is nothing to
                // choose. Zero or several offers show them and load the spinner.
                if (packageList.size == 1) {
                    UiHelpers.hide(binding.spinnerBg)
                    UiHelpers.hide(binding.title)
                } else {
                    binding.apply {
                        UiHelpers.show(spinnerBg)
                        UiHelpers.show(title)
                        spinner.apply {
                            setOfferPackages(packageList)
                            // A missing selected index falls back to the first entry.
                            setSelection(state?.selectedIndex ?: 0)
                            // Give ability to listen to spinner item selection
                            spinnerInteraction = d_2(this@DashboardItemHolder)
                        }
                    }
                }
                // The activate button is wired in both cases, whatever the offer count.
                UiHelpers.setClickListenerSafe(binding.activateBtn) {
                    (interaction as PackageInteraction).onActivateClicked()
                }

            }
            // The filter row only forwards taps on its button.
            0 -> {
                val binding = binding as FilterBtnViewBinding

                UiHelpers.setClickListenerSafe(binding.filterBtn) {
                    (interaction as FilterInteraction).onFilterClicked()
                }

            }
            // The game-details row only forwards taps on its play button.
            4->{
                with(binding as ItemPlayGameDetailsButtonBinding){
                    UiHelpers.setClickListenerSafe(play) {
                        (interaction as ViewInteraction).onPlayClicked()
                    }
                }
            }

            else -> Unit
        }
    }
}
