/*
 * A compound view that inflates add_view into itself and shows a title, an image and an add
 * button. Each property setter pushes its value straight into the bound child views. The init
 * block inflates and binds first, then reads the styled attributes and assigns them through those
 * same setters, so the binding must exist before any attribute is applied. Text sizes come from
 * dimension resources and are set after the attributes are read.
 */
package com.gardelia.korek.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.announcements.StyleableAttrs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gardelia.korek.R
import com.gardelia.korek.databinding.AddViewBinding
import listeners.ItemClickListener
import app.text.TypedArrayHelper
import app.locale.setClickListenerSafe
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class AddView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {


    /**
     * Assigned in init before any property setter runs, because every setter below dereferences
     * it.
     */
    private val binding: AddViewBinding

    var title = ""
        set(value) {
            field = value
            binding.titleView.text = value
        }
    var btnText = ""
        set(value) {
            field = value
            binding.addBtn.text = value
        }

    var image: String? = null
        set(value) {
            // Assigning null is ignored, so neither the field nor the shown image changes. A
            // non-null string is loaded by Glide, resized to 80 by 80 pixels and center-cropped,
            // with the same value used for the placeholder and for the error.
            value?.let {
                field = value
                val context = context
                Glide.with(context)
                    .load(value)
                    .apply(RequestOptions().override(80, 80).transform(CenterCrop()))
                    .placeholder(2131231042)
                    .error(2131231042)
                    .into(binding.imageView)
            }
        }


    // Always reads as null; assigned values are discarded.
    var onItemClicked: ItemClickListener?
        get() = null
        set(value) {}

    /**
     * Both icon and image write to imageView, so one replaces what the other showed.
     */
    var  icon :Drawable?= null
        set(value) {
            field = value
            this.binding.imageView.setImageDrawable(value)
        }

    @ColorInt
    var textColor: Int = 0 // ZERO
        set(value) {
            field = value
            // Zero is the unset default, so assigning 0 stores it but keeps the current title
            // color; fully transparent black cannot be applied this way.
            if (value != 0) {
                binding.titleView.setTextColor(value)
            }
        }

    @ColorInt
    var background: Int = 0 // ZERO
        set(value) {
            field = value
            // As with textColor, zero is stored but leaves the existing background untouched.
            if (value != 0) {
                this.setBackgroundColor(value)
            }
        }

    init {
        // The view is inflated without attaching, then added explicitly and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.add_view, this, false)
        this.addView(view)
        binding = AddViewBinding.bind(view)

        // The default style attribute and resource are both ZERO, so values come only from the XML
        // attributes and the theme.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.addViewAttrs,
            ZERO,
            ZERO
        ).apply {


            // The finally block recycles the TypedArray even if one of these setters throws.
            try {
                btnText = TypedArrayHelper.getStringOrEmpty(/* typedArray = */ this, /* index = */ 1)
                icon = getDrawable(2)
                title = TypedArrayHelper.getStringOrEmpty(/* typedArray = */ this, /* index = */ 5)
                // A missing color attribute yields ZERO, which both color setters treat as unset.
                textColor = getColor(4, ZERO)
                background = getColor(0, ZERO)

            } finally {
                recycle()
            }
        }

        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX avoids scaling twice.
        // This fixed size overrides any size set in the layout.
        binding.titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen._8ssp).toFloat()
        )

        val buttonTextSize = resources
            .getDimensionPixelSize(R.dimen._6ssp).toFloat()

        with(binding.addBtn) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
            setClickListenerSafe { onItemClicked?.onClicked() }
        }
    }

    companion object {
        /**
         * Serves both as the default style value and as the unset color sentinel.
         */
        const val ZERO = 0
    }
}
