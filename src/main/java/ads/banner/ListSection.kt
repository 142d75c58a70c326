package ads.banner

import androidx.viewpager2.widget.ViewPager2
import com.gardelia.korek.components.banner.BannerView

/** The banner pager's page callback: each newly shown page goes to the banner's page listener. */
class ListSection(private val banner: BannerView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        banner.pageListener?.onPageSelected(position)
    }
}
