/*
 * Shows one usage item: a title, an icon, a consumption figure with a progress bar, and an expiry
 * line inside an expandable section. Each property setter stores its value and pushes it into the
 * inflated binding, so assigning a property is how the screen is updated. bindAccountInfo fills
 * the usage state from an account entity. setupEmptyState switches to a placeholder whose add
 * button forwards clicks to itemClickListener.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gardelia.korek.R
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.databinding.ConsumptionViewBinding
import app.listeners3.ConsumptionListener
import app.text.DrawableUtils
import app.text.TypedArrayHelper
import app.announcements.StyleableAttrs
import app.locale.UiHelpers

class ConsumptionView : ConstraintLayout {

    /**
     * Inflated and attached when the view is constructed, so the child views exist before the
     * constructor body and any setter run.
     */
    val binding : ConsumptionViewBinding = ConsumptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    var itemClickListener: ConsumptionListener? = null

    var dateVisible = false
        set(value) {
            field = value
            // The section opens only when the expiry text is non-empty and dateVisible is true;
            // expiryDate rechecks the same pair, so the two can be assigned in either order.
            binding.expandableLayout.setExpanded(!binding.valueTextView.text.isNullOrEmpty() && value)
        }

    var textColor = defaultValue
        set(value) {
            field = value
            // A value of 0 counts as unset: it is never applied, and setting 0 again leaves the
            // previous colours on screen.
            if (value != defaultValue){
                binding.apply {
                    subtitleTextView.setTextColor(value)
                    titleTextView.setTextColor(value)
                    valueTextView.setTextColor(value)
                    consumption.setTextColor(value)
                }
            }
        }

    /**
     * The setter is renamed to setBackground(int) so it does not clash on the JVM with
     * View.setBackgroundColor(int), which the setter itself calls.
     */
    @get:JvmName("getBackground_2")
    @set:JvmName("setBackground")
    var backgroundColor = defaultValue
        set(value) {
            field = value
            if (value != defaultValue){
                setBackgroundColor(value)

            }
        }

    var title = ""
        set(value) {
            field = value
            // The title is shown in subtitleTextView, and subTitle below goes to titleTextView.
            binding.subtitleTextView.text = value
        }

    var subTitle = ""
        set(value) {
            field = value
            binding.titleTextView.text = value
        }

    var consumption = ""
        set(value) {
            field = value
            // The part after '/' is drawn smaller
            val spannableString = SpannableStringBuilder(field)
            var index = field.indexOf('/')
            // For "5 GB/10 GB" the slash is at 4, so the span runs from 5 to 10 and shrinks "10
            // GB"; with no slash the span is empty and nothing shrinks.
            if (index < 0) { index = field.length } else { index++ }
            spannableString.setSpan(RelativeSizeSpan(0.7f), index, field.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.consumption.text = spannableString
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(value)
        }
    var expiryDate: String? = null
        set(value) {
            field = value
            binding.valueTextView.text = value
            binding.expandableLayout.setExpanded(!value.isNullOrEmpty() && dateVisible)
        }

    var percentage = 0.0
        set(value) {
            field = value
            // The bar takes the truncated integer, so 42.9 shows as 42.
            binding.progress.progress = field.toInt()
        }

    /**
     * Colour attributes that are absent read as 0, which the colour setters ignore.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.consumptionView, 0, 0).apply {
            try {
                textColor = getColor(5,0)
                backgroundColor = getColor(0,0)
                title = TypedArrayHelper.readString(this, 6)
                icon = getDrawable(3)
                expiryDate = TypedArrayHelper.readString(this, 2)
            } finally {
                recycle()
            }
        }

        // Unit 0 is COMPLEX_UNIT_PX; these sizes are set after the attributes are read, so they
        // override any size given in the layout.
        binding.valueTextView.setTextSize(0, context.resources.getDimensionPixelSize(R.dimen._10ssp).toFloat())
        binding.consumption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
        binding.subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    }

    fun bindAccountInfo(accountInfo: AccountItemsEntity){
        consumption = accountInfo.itemValue.orEmpty()
        // A missing percentage resets the bar to 0.
        percentage = accountInfo.percentage ?: 0.0

        UiHelpers.show(binding.progress)
        UiHelpers.show(binding.consumption)

        UiHelpers.hide(binding.addBtn)
        // A null subtitle leaves expiryDate as it was, an empty one sets "" and collapses the
        // section, and any other value is prefixed with the expire_on string.
        accountInfo.itemSubTitle?.let {
            return@let if (it.isNotEmpty()) {
                context.resources.getString(R.string.expire_on)+ " $it"
            } else {
                ""
            }
        }?.let { expiryDate = it }
    }

    fun setupEmptyState(titleRes :Int, addRes :Int, iconRes :Int?){
        title = context.getString(titleRes)
        binding.addBtn.text = context.getString(addRes)

        UiHelpers.hide(binding.progress)
        UiHelpers.hide(binding.consumption)

        icon = DrawableUtils.getDrawable(resources, iconRes!!)
        UiHelpers.show(binding.addBtn)
        // itemClickListener is read at click time, so it may be assigned after this call.
        UiHelpers.setClickListener(binding.addBtn) {
            itemClickListener?.onItemClick()
        }
    }

    fun setColors(textColorId: Int){
        // Takes a colour resource id and resolves it against the context before applying it.
        textColor = ContextCompat.getColor(context, textColorId)
    }

    companion object {
        const val defaultValue = 0
    }
}
