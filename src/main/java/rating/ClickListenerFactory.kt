/*
 * Builds a RatingDialog whose arguments carry the title, image URL, button captions and starting
 * rating, then wraps the callback in a TaggedHolder as the dialog's listener and shows the dialog.
 */
package rating

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.holder.TaggedHolder
import com.gardelia.korek.dialogs.RatingDialog

/** Opens the star-rating dialog for an item and hands the chosen rating on. */
object ClickListenerFactory {
    fun showRateDialog(
        fragmentManager: FragmentManager,
        title: String,
        imageUrl: String?,
        cancelCaption: String,
        submitCaption: String,
        rating: Float,
        onRated: (Float) -> Unit
    ) {
        val dialog = RatingDialog()
        dialog.arguments = Bundle().apply {
            putString("ARG_TITLE", title)
            putString("ARG_URL", imageUrl)
            putString("ARG_CANCELBTN", cancelCaption)
            putString("ARG_OKBTN", submitCaption)
            putFloat("ARG_RATING", rating)
        }
        // The listener is set before show, so it is in place by the time the dialog can first
        // report a rating.
        dialog.listener = TaggedHolder(onRated, 0, dialog)
        dialog.show(fragmentManager, null)
    }
}
