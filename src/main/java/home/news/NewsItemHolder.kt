/*
 * Binds one news entry in the home page's horizontal news row. It reads the first entity of the
 * bound OfferListItem as a NewsEntity, loads its image, and sets the title and formatted date. It
 * sizes the image from the host screen width. A tap goes to SwitchClickListener with this holder,
 * 4 and the entity.
 */
package home.news

import app.core.ui.BaseViewHolder
import app.locale.setClickListenerSafe
import app.offers4.AppContract
import com.gardelia.korek.R
import com.gardelia.korek.data.database.NewsEntity
import com.gardelia.korek.databinding.KorekNewsViewBinding
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import app.offers.OfferListItem
import app.image.loadData
import app.listeners2.SwitchClickListener

class NewsItemHolder(binding: KorekNewsViewBinding, homePageInteraction: AppContract) :
    BaseViewHolder(binding) {

    val homeInteraction = homePageInteraction

    override fun onBind() {
        // A null item or null entities returns early; an empty entity list makes get(0) throw.
        val news = (item as OfferListItem?)?.entities?.get(0) as NewsEntity? ?: return

        val mBinding = binding as KorekNewsViewBinding
        mBinding.image.loadData(news.imageUrl, R.drawable.dummy_article)
        // The host must be a HomeFragment; with a width of 1080 this gives 2*1080/5 = 432 with
        // integer division.
        mBinding.image.layoutParams.width = 2 * (homeInteraction as HomeFragment).screenWidth() / 5

        itemView.setClickListenerSafe(SwitchClickListener(this, 4, news))

        mBinding.title.text = news.title
        // A null date leaves the previous text in place on a recycled holder.
        news.formatDateUtc()?.let {
            mBinding.text.text = it
        }
    }
}
