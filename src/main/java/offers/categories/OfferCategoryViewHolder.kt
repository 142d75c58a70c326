/*
 * Binds one category filter cell, setting its title, selected state, icon and one-sixth of the
 * screen width. A click reports the category only when it is not already selected.
 */
package offers.categories

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.databinding.OfferCategoryFilterBinding

class OfferCategoryViewHolder(val binding: OfferCategoryFilterBinding, val interaction: OfferCategoryInteraction?, categoryType: CategoryType) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindCategory(cat: OfferCategory?){
        cat?.let {category->
            binding.title.text = category.value
            binding.root.isSelected = category.isSelected == true
            // A screen width of 1080 gives 180. Without an interaction, the current layout width
            // is kept.
            binding.root.layoutParams.width =  interaction?.getScreenWidth()?.div(6) ?: binding.root.layoutParams.width
            binding.image.setImageDrawable(category.getItemIcon(itemView.resources))
            binding.root.setOnClickListener {
                category.let {
                    // A click on a category that is already selected is ignored, so the same
                    // category is not reported twice.
                    if (it.isSelected != true) interaction?.onCategorySelected(it)
                }
            }
        }
    }

}
