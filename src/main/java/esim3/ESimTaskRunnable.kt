/*
 * A Runnable that carries three deferred UI tasks, with index choosing the task and the type that
 * target is cast to. A target of the wrong type causes a ClassCastException, and an index outside
 * 0 to 2 does nothing.
 */
package esim3

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardelia.korek.databinding.BannerCarouselRecyclerBinding
import com.gardelia.korek.mainPage.otherFragments.esim.list.SearchESimFragment
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import java.util.Locale
import org.json.JSONArray
import app.ui.layout.KeyboardHeightPopup
import banners.BannerCarouselViewHolder

/** Runs one of several deferred tasks on [target], chosen by [index]. */
class ESimTaskRunnable(
    val index: Int,
    val target: Any
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val fragment = target as SearchESimFragment
                // Scrolls the fragment's scroll view down to the bottom edge of secondButton.
                fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.secondButton.bottom)
            }
            // Shows the popup over its own anchor view at offset 0, 0 with no gravity.
            1 -> (target as KeyboardHeightPopup).showAtLocation((target as KeyboardHeightPopup).anchorView, Gravity.NO_GRAVITY, 0, 0)
            2 -> {
                val holder = target as BannerCarouselViewHolder
                val binding = holder.binding as BannerCarouselRecyclerBinding
                // The next item is the first visible position plus one, wrapped by the item count.
                // For example, with 5 items and item 4 visible, 5 % 5 gives 0. That case jumps
                // back to the start without animation, while every other position scrolls
                // smoothly.
                val nextItem = (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                val rem = nextItem % binding.recycler.adapter!!.itemCount
                if (rem == 0) binding.recycler.scrollToPosition(rem) else binding.recycler.smoothScrollToPosition(rem)
            }
        }
    }

}
