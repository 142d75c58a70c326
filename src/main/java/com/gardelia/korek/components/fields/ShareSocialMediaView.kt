/*
 * Inflates the share layout into this ConstraintLayout and keeps its binding public so callers can
 * reach the child views directly. The view stores a listener but attaches it to no child view;
 * callers read it from the field.
 */
package com.gardelia.korek.components.fields

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.databinding.ShareSocialMediaViewBinding
import listeners.ShareSocialMediaListener

class ShareSocialMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding:ShareSocialMediaViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.share_social_media_view, this, false)
        addView(view)
        binding = ShareSocialMediaViewBinding.bind(view)
    }

    /**
     * Set directly or through setListener; both write the same field.
     */
    @JvmField
    var listener: ShareSocialMediaListener? = null

    fun setListener(onItemClicked: ShareSocialMediaListener){
        listener = onItemClicked
    }

    companion object{
        const val DEFAULT_TYPE=0
    }
}
