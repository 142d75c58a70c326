/*
 * Binds one home category tile, setting its trimmed title, selected state, icon and a width based
 * on the screen width, and gives it a click that reports the category.
 */
package offers.categories

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.apis.models.loadOffers.OfferCategory
import com.gardelia.korek.databinding.HomeCategoryBinding

class HomeCategoryViewHolder(val binding: HomeCategoryBinding, val interaction: OfferCategoryInteraction?, categoryType: CategoryType)
    : RecyclerView.ViewHolder(binding.root) {

    fun displayCategory(cat: OfferCategory?){
        // A null category binds nothing, so the tile keeps whatever content it had before.
        cat?.let {category->
            binding.title.text = category.value?.trim()
            binding.root.isSelected = category.isSelected == true
            // The width is 28% of the screen width plus 8. For example, 1080 gives 302 + 8 = 310.
            // Without an interaction, the current layout width is kept.
            val itemWidth = interaction?.getScreenWidth()?.times(28)?.div(100)?.plus(8)
                ?: binding.root.layoutParams.width

            binding.root.layoutParams.width = itemWidth
            binding.image.setImageDrawable(category.getItemIcon(itemView.resources))
            // A click reports the category even when it is already selected.
            binding.root.setOnClickListener {
                category.let {
                    interaction?.onCategorySelected(it)
                }
            }
        }

    }
}
