/*
 * Tells DiffUtil how to compare ad entities: two ads are the same item when their idParam matches,
 * and have the same contents when the entities are equal.
 */
package ads.banner

import androidx.recyclerview.widget.DiffUtil
import com.gardelia.korek.data.database.AdsEntity

class AdsDiffCallback : DiffUtil.ItemCallback<AdsEntity>() {
    override fun areItemsTheSame(oldItem: AdsEntity, newItem: AdsEntity) =
        oldItem.idParam == newItem.idParam

    override fun areContentsTheSame(oldItem: AdsEntity, newItem: AdsEntity) =
        oldItem == newItem
}
