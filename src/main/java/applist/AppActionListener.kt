/*
 * Turns a tap on an app row into an intent launched from the AppListFragment that the holder's
 * interaction points to. Sharing formats the app's name and download link into a plain-text
 * message and wraps it in a chooser. Opening parses the link into a view intent. Both paths do
 * nothing when the holder has no interaction.
 */
package applist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.applist.AppListModel
import com.gardelia.korek.mainPage.otherFragments.applist.AppListFragment
import app.json.NetworkHelpers.showMessage

// Action 0 shares the app's link, any other action opens the download link.
class AppActionListener(
    private val holder: AppListViewHolder,
    private val model: AppListModel,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                holder.interaction?.run {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT, (target as AppListFragment)
                            .getString(
                                R.string.share_native_string,
                                model.name,
                                model.downloadLink
                            )

                    )
                    sendIntent.type = "text/plain"
                    target.startActivity(Intent.createChooser(sendIntent, "choose one"))

                }

            }
            else -> {
                holder.interaction?.run {
                    val downloadLink = model.downloadLink
                    val fragment = target as AppListFragment
                    // If no installed app can open the link, startActivity throws
                    // ActivityNotFoundException. Catching it shows the no_app_error message
                    // instead of ending the tap with a crash.
                    try {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(downloadLink)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        showMessage(
                            fragment.requireContext(),
                            fragment.getString(R.string.no_app_error),
                            false
                        )
                    }

                }

            }
        }
    }
}
