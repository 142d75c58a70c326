/*
 * Feeds a RecyclerView from its public items list, picks each row's holder from the item's code,
 * and passes the one rewards interaction to every holder it creates.
 */
package app.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.BaseViewHolder
import app.rewards2.RewardsListViewHolder as RewardListHolder
import app.rewards2.RewardViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.databinding.RewardViewBinding
import com.gardelia.korek.databinding.SimpleRecyclerBinding

class RewardsAdapter(
    private val rewardsPageInteraction: RewardsInteraction,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Public and mutable: whoever changes it must call a notify method afterwards, as
     * RewardsResponseHandler does with notifyDataSetChanged.
     */
    val items = ArrayList<ResponseData>()

    override fun getItemCount(): Int = items.count()

    /**
     * The item's code doubles as the view type that onCreateViewHolder receives.
     */
    override fun getItemViewType(position: Int): Int = items[position].code

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val interaction = rewardsPageInteraction
        // Code 1 gets the list holder; code 2 and every other code, for example 3, get the
        // single-reward holder.
        return when (viewType) {
            // category with its list of rewards
            1         -> {
                val binding = SimpleRecyclerBinding.inflateWithParent(LayoutInflater.from(parent.context), parent)
                RewardListHolder(binding, interaction)
            }
            // single reward
            2         -> {
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = RewardViewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.reward_view, parent, false))
                RewardViewHolder(binding, interaction)
            }

            else -> {
                val binding = RewardViewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.reward_view, parent, false))
                RewardViewHolder(binding, interaction)
            }
        }
    }
}
