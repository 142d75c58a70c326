/*
 * Opens one of two fixed web pages when a span of text is tapped, chosen by the linkFrom value
 * given at construction: 0 opens the terms link and any other value opens the privacy link. Each
 * branch builds a VIEW intent and starts it from the welcome activity.
 */
package welcomepage.listeners

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity

class LinkSpan(private val activity:WelcomeActivity,private val linkFrom:Int):ClickableSpan() {
    override fun onClick(textView: View) {

        when(linkFrom){
            0->try {
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://portal.example:8081/api/File/ImgGet?s=termsmedialink&i=03ee8b15b4a0f169da7dc3fb7a3da47fe06be934ae3be34362b3bdb84ad860b4")
                )
                // Any exception thrown while starting the activity is caught and dropped, so the
                // tap then does nothing.
                activity.startActivity(intent)
            } catch (e: Exception) {
                // no app available to open the link
            }
            else->try {
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://portal.example:8081/api/File/ImgGet?s=privacymedialink&i=ef201de56f65dd96d0a8480b0f5e5d6a4916fe365568f7caecb3e457a967b42a")
                )
                activity.startActivity(intent)
            } catch (e: Exception) {
                // no app available to open the link
            }
        }
    }
}
