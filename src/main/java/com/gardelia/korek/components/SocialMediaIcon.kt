package com.gardelia.korek.components

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.listeners.SwitchClickListener
import app.widgets.SocialMediaType

/** One network's entry in a SocialMediaView; a tap goes through SwitchClickListener to the side menu. */
class SocialMediaIcon(context: Context) : AppCompatTextView(context) {

    /** The SocialMediaView's handler that this icon reports through. */
    var listener: Any? = null

    var mediaType: SocialMediaType? = null
        set(value) {
            field = value
            text = value?.name
        }

    init {
        setOnClickListener(SwitchClickListener(24, this))
    }
}
