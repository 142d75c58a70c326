package app.socialmedia

import android.content.Intent
import android.net.Uri
import com.gardelia.korek.components.LeftMenuView

/** The side menu's social listener: opens every link of the app info that belongs to the tapped network. */
class SocialMediaHandler(@JvmField val leftMenuView: Any?) : (Any) -> Unit {
    override fun invoke(type: Any) {
        val menu = leftMenuView as LeftMenuView
        // An entry whose link is "#" opens nothing.
        for (social in menu.appInfo.social) {
            if (social.type == type && social.link != "#") {
                menu.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(social.link)))
            }
        }
    }
}
