/*
 * Shows a title, an amount, an icon and a progress bar inside the inflated balance_view layout.
 * They are filled from XML attributes at construction, from an AccountItemsEntity, or from
 * placeholder resources. Each property setter stores the value and writes it straight into its
 * bound view, so init assigns binding before any setter runs. Taps on the root go to the listener
 * given to setBalanceClickListener.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.announcements.StyleableAttrs
import app.listeners3.OnBalanceClickListener
import app.locale.hide
import app.locale.setClickListenerSafe
import app.text.getDrawableCompat
import app.text.getStringOrEmpty
import com.gardelia.korek.R
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.databinding.BalanceViewBinding

class BalanceView (context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
val binding: BalanceViewBinding
    var title: String = ""
        set (value) {
            field = value
            binding.titleText.text = value
        }
        var amount: String = ""
            set (value) {
                field = value
                binding.textView.text = value.toString()
            }
        /**
         * The initializer writes only the backing field, so the progress view is untouched until
         * the setter runs; the setter truncates, e.g. 42.9 gives progress 42.
         */
        var percentage: Double = DEFAULT_VALUE.toDouble()
            set (value) {
                field = value
                binding.progress.progress = value.toInt()
            }
        var icon: Drawable? = null
            set (value) {
                field = value
                binding.iconImage.setImageDrawable(value)
            }
        @ColorInt
        var textColor = DEFAULT_VALUE
            set (value) {
                field = value
                if (value != DEFAULT_VALUE) {
                    binding.titleText.setTextColor(value)
                    binding.textView.setTextColor(value)
                }
            }

        /**
         * Being lateinit, it must be set before the first tap; the listener property reads it
         * through runCatching and gives null instead.
         */
        private lateinit var balanceClickListener: OnBalanceClickListener

        @ColorInt
        var background: Int = DEFAULT_VALUE
            set (value) {
                field = value
                if (value != DEFAULT_VALUE) {
                    setBackgroundColor(value)
                }
            }
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.balance_view, this, false)
        addView(view)
        binding = BalanceViewBinding.bind(view)
        attrs?.let {
            val attributes =
                context.obtainStyledAttributes(attrs, StyleableAttrs.balanceViewAttributes, DEFAULT_VALUE, DEFAULT_VALUE)
            title = attributes.getStringOrEmpty(5)
            icon = attributes.getDrawable(2)
            textColor = attributes.getColor(4, DEFAULT_VALUE)
            background = attributes.getColor(1, DEFAULT_VALUE)
            attributes.recycle()
        }
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX avoids a second
        // scaling; this overrides any size from the layout.
        val textSizeInPx = resources.getDimensionPixelSize(R.dimen.text_size_19_2).toFloat()
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx)
        val textSizeInPx1 = resources.getDimensionPixelSize(R.dimen.text_size_19_2).toFloat()
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx1)
        binding.root.setClickListenerSafe {
            balanceClickListener.onBalanceClickListener()
        }
    }
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    /** The tap listener, once one is set. */
    val listener: OnBalanceClickListener? get() = runCatching { balanceClickListener }.getOrNull()

    fun setBalanceClickListener(onItemClicked: OnBalanceClickListener) {
        balanceClickListener = onItemClicked
    }
    fun bindAccount(accountInfo: AccountItemsEntity) = binding.run {
        // A null name or value becomes an empty string, and account rows hide the progress bar.
        title = accountInfo.itemName ?: ""
        amount = accountInfo.itemValue ?: ""
        progress.hide()
    }
    fun setPlaceholderContent(
        @StringRes itemName: Int,
        @StringRes itemValue: Int,
        @DrawableRes itemIcon: Int
    ) {
        icon = resources.getDrawableCompat(itemIcon)
        title = context.getString(itemName)
        amount = context.getString(itemValue)
    }
    /**
     * Expands or collapses the expandable container rather than changing the progress view's own
     * visibility.
     */
    fun setProgressVisible(value: Boolean) = binding.expandableLayout.setExpanded(value)
}
