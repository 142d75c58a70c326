package app.socialicons

import com.gardelia.korek.components.SocialMediaView

/** An icon's handler: the tapped network goes on to the listener of its SocialMediaView. */
class SocialIconHandler(@JvmField val socialMediaView: Any?) : (Any) -> Unit {
    override fun invoke(type: Any) {
        (socialMediaView as SocialMediaView).listener?.invoke(type)
    }
}
