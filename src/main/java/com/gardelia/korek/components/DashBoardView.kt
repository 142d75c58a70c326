/*
 * Builds a dashboard card entirely in code. Two columns sit side by side in content: balance and
 * loyalty on the left, and internet, voice and validity on the right. mainLayout stacks content
 * above bottomRow, which holds a small expand handle. Text and background colours come from XML
 * attributes. A stored user type selects the balance placeholder text. Every child click is
 * forwarded to onItemClicked, which is read at click time, so setDashBoardInteraction can be
 * called after construction.
 */
package com.gardelia.korek.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import com.gardelia.korek.R
import app.listeners3.ConsumptionListener
import app.listeners3.DashboardInteraction
import app.prefs.PrefsMigration as AppPreferences
import app.text.DrawableUtils
import app.announcements.StyleableAttrs
import app.locale.UiHelpers
import app.linkedaccounts.UserType

class DashBoardView : ConstraintLayout {

    /**
     * Created on first access; the constructor reaches each child view as it assembles the layout.
     */
    val expandButton: AppCompatImageView by lazy { AppCompatImageView(context) }
    val content: LinearLayout by lazy { LinearLayout(context) }
    val mainLayout: LinearLayout by lazy { LinearLayout(context) }
    val firstColumn: LinearLayout by lazy { LinearLayout(context) }
    val secondColumn: LinearLayout by lazy { LinearLayout(context) }
    val bottomRow: LinearLayout by lazy { LinearLayout(context) }
    val balance: BalanceView by lazy { BalanceView(context, null) }
    val loyalty: BalanceView by lazy { BalanceView(context, null) }
    val internet: ConsumptionView by lazy { ConsumptionView(context, null) }
    val voice: ConsumptionView by lazy { ConsumptionView(context, null) }
    val validity: ConsumptionView by lazy { ConsumptionView(context, null) }

    var textColor = defaultValue
        /**
         * Written only from the XML attributes in the constructor and then copied into the child
         * views.
         */
        private set

    @get:JvmName("getBackground_2")
    var backgroundColor = defaultValue
        private set

    var onItemClicked: DashboardInteraction? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        background = DrawableUtils.getDrawable(resources, R.drawable.dashboard_background)
        // These values are raw pixels, not dp.
        setPadding(16, 20, 10, 20)
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.dashBoardView, 0, 0).apply {
            try {
                textColor = getColor(1,0)
                backgroundColor = getColor(0,0)
            } finally {
                recycle()
            }
        }
        // The columns are painted with the attribute colour; when that attribute is absent this is
        // 0, which is transparent.
        firstColumn.setBackgroundColor(backgroundColor)
        secondColumn.setBackgroundColor(backgroundColor)

        bottomRow.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.BOTTOM or Gravity.CENTER
            // The row is 80 px tall with a 16 px top margin.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80).apply { setMargins(0, 16, 0, 0) }
            // The expand handle is shown while pressed and hidden on release. The listener takes
            // the press, so the release reaches it too.
            setOnTouchListener{_, motionEvent ->
                when(motionEvent.action){
                    MotionEvent.ACTION_DOWN -> {
                        UiHelpers.show(expandButton)
                    }
                    MotionEvent.ACTION_UP -> {
                        UiHelpers.hide(expandButton)
                    }
                }
                // The listener returns true, so it consumes the touch; performClick keeps click
                // handling and accessibility events running.
                performClick()
                true
            }
        }

        mainLayout.apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            // Constrain the main layout to this view and above the expand button once it is laid out
            doOnLayout {
                content.setBackgroundColor(backgroundColor)
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.apply {
                    topToTop = this@DashBoardView.id
                    endToEnd = this@DashBoardView.id
                    startToStart = this@DashBoardView.id
                    bottomToTop = expandButton.id
                }
                // The params are set again so the new constraints trigger a fresh layout.
                setLayoutParams(params)
            }
        }

        content.apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        firstColumn.apply {
            orientation = LinearLayout.VERTICAL
            // The two columns use weights 10 and 9 with the first padded 100 px at the end.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10.0f)
            setPaddingRelative(0, 0, 100, 0)
            setHorizontalGravity(Gravity.START)
            setVerticalGravity(Gravity.TOP)
            orientation = LinearLayout.VERTICAL
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.divider_view, null)
        }

        secondColumn.apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 9.0f)
            setHorizontalGravity(Gravity.START)
            setVerticalGravity(Gravity.TOP)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.divider_view, null)
        }

        content.addView(firstColumn)
        content.addView(secondColumn)

        // The stored type code is used, or 3 if none is stored; a code that matches no UserType
        // falls back to UNKOWN.
        val userTypeId = AppPreferences.preferences.getInt("com.gardelia.korek.pref_user_type_key", 3)
        var userType = UserType.values().firstOrNull{it.code == userTypeId} ?: UserType.UNKOWN

        balance.apply {
            UiHelpers.show(binding.btnDetails)
            setBalanceClickListener{
                this@DashBoardView.onItemClicked?.onBalanceDetailsClicked()
            }
            // Guests get a login prompt, and any other type gets the prompt to link a number.
            setPlaceholderContent(R.string.balance, if (userType == UserType.GUEST) R.string.click_here_to_login_to_korek_account else R.string.click_here_to_link_your_msisdn_for_free, R.drawable.balance_icon)
            background = this@DashBoardView.backgroundColor
            textColor = this@DashBoardView.textColor
        }
        firstColumn.addView(balance)
        loyalty.apply {
            UiHelpers.hide(binding.btnDetails)
            setBalanceClickListener{
                this@DashBoardView.onItemClicked?.onLoyaltyPointsHistoryClicked()
            }
            setPlaceholderContent(R.string.loyalty_points,R.string.to_know_more_about_your_loyalty_points, R.drawable.loyalty_icon)
            background = this@DashBoardView.backgroundColor
            textColor = this@DashBoardView.textColor
        }
        // Loyalty is added but starts hidden.
        UiHelpers.hide(loyalty)
        firstColumn.addView(loyalty)
        internet.apply {
            setColors(R.color.grey_1)
            setupEmptyState(R.string.internet, R.string.click_here_to_enjoy_quik_with_200_mb, R.drawable.internet_icon)
            // onItemClicked here is the dashboard's property, so the current DashboardInteraction
            // is used at the moment of the click.
            itemClickListener = ConsumptionListener {
                onItemClicked?.onBuyInternetClicked()
            }
        }
        secondColumn.addView(internet)
        voice.apply {
            setColors(R.color.grey_1)
            setupEmptyState(R.string.voice, R.string.subsribe_to_alfa_voice_and_receive_50_minutes_for_free, R.drawable.voice_icon)
            itemClickListener = ConsumptionListener {
                onItemClicked?.onBuyVoiceClicked()
            }
        }
        secondColumn.addView(voice)
        validity.apply {
            // Validity starts hidden and gets no itemClickListener, so its add button does nothing
            // when tapped.
            UiHelpers.hide(this)
            setColors(R.color.grey_1)
            setupEmptyState(R.string.validity, R.string.click_here_to_sync_to_add_usage, R.drawable.validity_icon)
        }
        secondColumn.addView(validity)
        // mainLayout is attached first, so its params are converted to ConstraintLayout params
        // before the doOnLayout callback casts them.
        addView(mainLayout)
        mainLayout.addView(content)
        mainLayout.addView(bottomRow)
        bottomRow.addView(expandButton.apply {
            // The handle is a 100 by 8 px rounded bar centred at the bottom of the row.
            layoutParams = LinearLayout.LayoutParams(100, 8).apply { gravity = Gravity.BOTTOM or Gravity.CENTER }
            setBackgroundResource(R.drawable.rounded_border)
        })
    }

    fun setDashBoardInteraction(onItemClicked: DashboardInteraction) {
        this.onItemClicked = onItemClicked
    }

    companion object {
        const val defaultValue = 0
    }
}
