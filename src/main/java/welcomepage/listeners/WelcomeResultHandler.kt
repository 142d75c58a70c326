/*
 * Serves two callbacks for the welcome activity: language menu clicks and registration results. A
 * menu click matches the item's tag against fixed ids, sets the language label text and applies
 * the matching locale through setAppLocale. An unmatched tag falls back to the English locale
 * without changing the label. A registration result finishes the activity only when it reports
 * RESULT_OK.
 */
package welcomepage.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardelia.korek.R
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenuItem
import java.util.Locale

class WelcomeResultHandler(private val activity:WelcomeActivity):OnMenuItemClickListener<PowerMenuItem>,ActivityResultCallback<ActivityResult> {
    override fun onItemClick(position: Int, item: PowerMenuItem) {
        when (item.tag) {
            2132017540 -> {
                activity.binding.languageLayout.languageText.run{
                    text = activity.getString(R.string.main_language_selector_english_name)

                }
                activity.setAppLocale(Locale("en"))

            }

            2132017344 -> {
                activity.binding.languageLayout.languageText.run {
                    text = activity.getString(R.string.main_language_selector_arabic_name)

                }
                activity.setAppLocale(Locale("ar"))

            }
            2132017719->{
                activity.binding.languageLayout.languageText.run {
                    text = activity.getString(R.string.main_language_selector_english_kurdish)

                }
                activity.setAppLocale(Locale("ku"))
            }

            else -> activity.setAppLocale(Locale("en"))
        }

    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the welcome screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }
}
