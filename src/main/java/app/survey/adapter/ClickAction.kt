package app.survey.adapter

import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import com.gardelia.korek.R

/**
 * A click that needs nothing but its view; [kind] selects it: 1 (the profile's social entry)
 * offers the app's store page to share, 3 (the loyalty card's plus) opens the rewards screen.
 */
class ClickAction(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val link = "https://play.google.com/store/apps/details?id=" + v.context.packageName
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                v.context.startActivity(Intent.createChooser(send, null))
            }
            3 -> v.findNavController().navigate(R.id.rewards_fragment)
        }
    }
}
