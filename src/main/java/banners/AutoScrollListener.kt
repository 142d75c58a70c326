/*
 * Restarts a carousel's auto-scroll countdown on every scroll event, so the next automatic advance
 * comes 3000 ms after the latest movement.
 */
package banners

import androidx.recyclerview.widget.RecyclerView

class AutoScrollListener(private val carousel: BannerCarouselViewHolder) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        carousel.handler.removeCallbacks(carousel.autoScrollRunnable)
        carousel.handler.postDelayed(carousel.autoScrollRunnable, 3000)
    }
}
