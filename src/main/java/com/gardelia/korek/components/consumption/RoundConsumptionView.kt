/*
 * Shows one account item as a round progress widget with its name, value, percentage and an expiry
 * line, or as an empty state with a single add button. The track colour comes from a styled
 * attribute read once in init. bindAccountInfo and setDefault switch between the two states by
 * showing and hiding the same child views. Taps on the button go to whichever listener is set.
 */
package com.gardelia.korek.components.consumption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.announcements.StyleableAttrs
import com.gardelia.korek.R
import com.gardelia.korek.data.database.AccountItemsEntity
import com.gardelia.korek.databinding.RoundConsumptionViewBinding
import app.locale.hide
import app.locale.setClickListenerSafe
import app.locale.show
import java.text.SimpleDateFormat
import java.util.Locale
import app.tasks.OnItemClickListener

class RoundConsumptionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The setter gets a different JVM name because the property setter would otherwise have the
     * same signature as the explicit setListener below.
     */
    @set:JvmName("assignListener") var listener: OnItemClickListener? = null
    private val binding = RoundConsumptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    var trackColor: Int = DEFAULT_VALUE
        set(value) {
            field = value
            // Zero means unset, so assigning 0 leaves the progress bar's current colour as it is.
            if (field != DEFAULT_VALUE) {
                binding.progress.setProgressBarColor(field)
            }
        }

    var rotation: Int = DEFAULT_VALUE
        set(value) {
            field = value
            // Degrees are applied only to the progress bar, not to the whole view; 0 leaves it
            // unchanged.
            if (field != DEFAULT_VALUE) {
                binding.progress.rotation = field.toFloat()
            }
        }

    var type: String = ""
        set(value) {
            field = value
            binding.type.text = field
        }
    var consumption: String = ""
        set(value) {
            field = value
            binding.consumption.text = field
        }
    var progress: Double = 0.0
        set(value) {
            field = value
            binding.progress.setProgress(field.toFloat())
        }
    var expiryDate: String? = null
        set(value) {
            field = value
            binding.unitText.text = field
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.roundConsumptionView, 0, 0)
        try {
            // Index 0 is the first attribute of the styleable array. A missing attribute yields
            // DEFAULT_VALUE, which the setter ignores.
            trackColor = typedArray.getColor(0, DEFAULT_VALUE)
        } finally {
            typedArray.recycle()
        }

        binding.addBtn.setClickListenerSafe {
            listener?.onItemClick()
        }
    }

    fun setListener(onItemClicked: OnItemClickListener) {
        listener = onItemClicked
    }

    fun bindAccountInfo(accountInfo: AccountItemsEntity){
        type = accountInfo.itemName ?: ""
        consumption = accountInfo.itemValue ?: ""
        progress = accountInfo.percentage ?: 0.0
        binding.progress.show()
        binding.type.show()
        binding.consumption.show()
        binding.addBtn.hide()

        // A null subtitle leaves the previous expiry text in place, and an empty one clears it.
        accountInfo.itemSubTitle?.let { date ->
            var expiryDate = ""
            if (date.isNotEmpty()) {
                expiryDate = resources.getString(R.string.expires) + "\n" + (date.isNotEmpty()?.let {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                    // A subtitle not in the yyyy-MM-dd'T'HH:mm:ss form makes parse throw
                    // ParseException out of this method. A matching one is rewritten day-first as
                    // dd-MM-yyyy.
                    inputFormat.parse(date)?.let {
                        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                            it
                        )
                    }
                })
            }
            expiryDate.let {
                this@RoundConsumptionView.expiryDate = expiryDate
            }
        }
    }

    fun setDefault(btnText: Int) {
        var btnStringText = context.getString(btnText)
        // Break the button text after its first word
        val index = btnStringText.indexOf(" ")
        // Only the first space splits, so "Add new item" becomes "Add" and "new item"; text
        // without a space stays on one line.
        if (index != -1) {
            val firstLine = btnStringText.substring(0, index)
            val secondLine = btnStringText.substring(index + 1)
            btnStringText = """
     $firstLine
     $secondLine
     """.trimIndent()
        }
        binding.addBtn.text = btnStringText
        binding.addBtn.show()
        // The progress bar stays visible in this state; bindAccountInfo shows the hidden views
        // again.
        binding.type.hide()
        binding.consumption.hide()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
