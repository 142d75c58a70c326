/*
 * Shows OfferCategory items in a RecyclerView, and the single categoryType chooses the layout, the
 * holder class and the margins for every row. HOME_CATEGORY uses the home_category layout with
 * HomeCategoryViewHolder, and every other type uses offer_category_filter with
 * OfferCategoryViewHolder. Callers fill items and notify the adapter themselves, as
 * CategoryRowHolder does in onBind.
 */
package offers.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.NetCryptoUtils
import app.ui.setMarginsDefaults
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.databinding.HomeCategoryBinding
import com.gardelia.korek.databinding.OfferCategoryFilterBinding

/**
 * The same interaction and categoryType are passed to every holder this adapter creates.
 */
class CategoryAdapter(val interaction: OfferCategoryInteraction,val categoryType: CategoryType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changing this list does not notify the adapter, so callers must call a notify method after
     * editing it.
     */
    val items : ArrayList<OfferCategory> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the position gives each position its own view type. RecyclerView then reuses a
     * holder only for the same position, and viewType is not otherwise read in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * These casts hold only because onCreateViewHolder builds its holder from the same
     * categoryType: HomeCategoryViewHolder for HOME_CATEGORY and OfferCategoryViewHolder for every
     * other type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(categoryType){
            CategoryType.CATEGORY_FILTER -> (holder as OfferCategoryViewHolder).bindCategory(items[position])
            CategoryType.HOME_CATEGORY -> (holder as HomeCategoryViewHolder).displayCategory(items[position])
            else -> (holder as OfferCategoryViewHolder).bindCategory(items[position])

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when(categoryType){
            // The filter type always gets a start margin of 10, whatever the layout direction.
            CategoryType.CATEGORY_FILTER ->  {
               val vh = OfferCategoryViewHolder(
                    OfferCategoryFilterBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.offer_category_filter, parent, false)
                    ),
                   interaction,
                    categoryType
                )

                vh.binding.root.setMarginsDefaults(
                start = 10
                )

                return vh
            }
             CategoryType.HOME_CATEGORY ->{
                 val vh = HomeCategoryViewHolder(
                     HomeCategoryBinding.bind(
                         LayoutInflater.from(parent.context)
                             .inflate(R.layout.home_category, parent, false)
                     ),
                     interaction,
                     categoryType
                 )
                 // For right-to-left languages the margin of 10 goes on the start side, and
                 // otherwise it goes on the end side.
                 if (NetCryptoUtils.isRtlLanguage()) {
                     vh.binding.root.setMarginsDefaults(
                         start = 10
                     )
                 } else {
                     vh.binding.root.setMarginsDefaults(
                         end = 10
                     )
                 }
                 return vh

             }

            // The horizontal filter uses the filter layout but the same direction-dependent margin
            // as the home tiles.
            CategoryType.HORIZONTAL_FILTER->{
                val vh =  OfferCategoryViewHolder(
                    OfferCategoryFilterBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.offer_category_filter, parent, false)
                    ),
                    interaction,
                    categoryType
                )
                if (NetCryptoUtils.isRtlLanguage()) {
                    vh.binding.root.setMarginsDefaults(
                        start = 10
                    )
                } else {
                    vh.binding.root.setMarginsDefaults(
                        end = 10
                    )
                }
                return vh
            }
            else -> {
                // Any other type is built the same way as CATEGORY_FILTER.
                val vh = OfferCategoryViewHolder(
                    OfferCategoryFilterBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.offer_category_filter, parent, false)
                    ),
                    interaction, categoryType
                )
                vh.binding.root.setMarginsDefaults(
                    start = 10
                )
                return vh
            }
        }
        }


}
