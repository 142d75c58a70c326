/*
 * A grid cell that shows an offer item's icon, title and consumption text. It is configured first
 * from XML attributes and later from an OfferItem through bind. Each property setter writes into
 * the inflated views, so init assigns the properties only after binding exists. The declared
 * defaults bypass the setters. The view gives itself GridLayout parameters with a weighted column
 * spec and sets its text sizes in pixels.
 */
package com.gardelia.korek.components.offer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.OfferItem
import com.gardelia.korek.databinding.OfferItemInfoBinding
import app.text.DrawableUtils
import app.text.TypedArrayHelper

class OfferItemInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: OfferItemInfoBinding

    var textColor: Int = 0
        set(value) {
            field=value
            if(value!=0){
                binding.itemTitle.setTextColor(value)
                binding.detailText.setTextColor(value)
            }
        }

    var title: String = ""
        set(value) {
            field=value
            binding.itemTitle.text=value
        }

    var consumption: String = ""
        set(value) {
            field=value
            binding.detailText.text=value
        }

    var icon: Drawable? = null
        set(value) {
            field=value
            binding.iconImage.setImageDrawable(value)
        }

    var background: Int = 0
        set(value) {
            field=value
            if(value!=0){
                setBackgroundColor(value)
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.offer_item_info, this, false)
        addView(view)
        binding = OfferItemInfoBinding.bind(view)
        val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OfferItemInfoView, 0, 0)
        try {
            // Missing color attributes return 0, which the textColor and background setters
            // ignore, so no color is applied. A missing icon gives null.
            textColor = attrsArray.getColor(R.styleable.OfferItemInfoView_oiiTextColor,0)
            background = attrsArray.getColor(R.styleable.OfferItemInfoView_oiiBackground, 0)
            title = TypedArrayHelper.getStringOrEmpty(attrsArray, R.styleable.OfferItemInfoView_oiiTitle)
            icon = attrsArray.getDrawable(R.styleable.OfferItemInfoView_oiiItemIcon)
        } finally {
            attrsArray.recycle()
        }
        layoutParams = GridLayout.LayoutParams()
        (layoutParams as GridLayout.LayoutParams).columnSpec= GridLayout.spec(GridLayout.UNDEFINED,1f)
        // Set in pixels from dimension resources after inflation, so these sizes replace whatever
        // the layout file sets.
        binding.detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_14).toFloat())
        binding.itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.font_18).toFloat())
    }

    fun bind(offerItem:OfferItem,iconRes:Int?){
        // A null iconRes keeps the current icon, whether it came from XML or an earlier bind.
        if (iconRes != null) {
            icon= DrawableUtils.getDrawable(resources,iconRes)
        }

        title=offerItem.itemName ?:""
        consumption=offerItem.itemValue?:""
    }
}
