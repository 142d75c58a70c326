package itemicons

import com.gardelia.korek.R

/** The icon of an offer item row by its item type, as the dashboard cards show the same kinds. */
object ItemTypeIcons {
    /** 2 internet, 3 voice, 4 validity; null for any other type. */
    fun iconFor(type: Int): Int? = when (type) {
        2 -> R.drawable.internet_icon
        3 -> R.drawable.voice_icon
        4 -> R.drawable.validity_icon
        else -> null
    }
}
