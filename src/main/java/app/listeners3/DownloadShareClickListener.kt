/*
 * Click listener for a DownloadShareView whose action is chosen by the kind passed in. Kinds 0 and
 * 1 call saveQrImage on the ESimDetailsFragment behind the view's listener, with false and true
 * respectively. Any other kind copies the view's contentData to the clipboard as plain text and
 * shows a toast. Every branch does nothing when the view's listener is null, and each casts that
 * listener to a TaggedDispatcher whose target must be an ESimDetailsFragment.
 */
package app.listeners3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.components.DownloadShareView
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment
import app.dispatch.TaggedDispatcher
import app.json.NetworkHelpers

class DownloadShareClickListener : View.OnClickListener {
    val someKind: Int
    val view: DownloadShareView

    constructor(view: DownloadShareView, kind: Int) {
        someKind = kind
        this.view = view
    }

    override fun onClick(p0: View) {
        when (someKind) {
            0 -> {
                view.listener?.let {
                    ((it as TaggedDispatcher).target as ESimDetailsFragment).saveQrImage(false)
                }
            }
            1 -> {
                view.listener?.let {
                    ((it as TaggedDispatcher).target as ESimDetailsFragment).saveQrImage(true)
                }
            }
            else -> {
                view.listener?.let {
                    val content = view.contentData
                    val fragment = (it as TaggedDispatcher).target as ESimDetailsFragment
                    // A detached fragment has a null context. The clipboard is then null and
                    // setPrimaryClip is skipped, and the toast below is skipped as well. The toast
                    // is shown before the clip is actually set.
                    val clipboard: ClipboardManager? = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clip = ClipData.newPlainText(fragment.getString(R.string.copy), content)
                    fragment.context?.let { context ->
                        NetworkHelpers.showToast(context, fragment.getString(R.string.i_text_copied_to_clipboard), false)
                    }
                    clipboard?.setPrimaryClip(clip)
                }
            }
        }
    }
}
