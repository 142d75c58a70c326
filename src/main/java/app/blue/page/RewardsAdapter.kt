/*
 * Shows rewards in a RecyclerView, each row a single clickable image loaded from the reward's URL
 * and sized from the screen width. items is a public mutable list that callers fill or replace,
 * and the adapter sends no change notifications of its own.
 */
package app.blue.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import display.screenWidth
import app.locale.UiHelpers
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.rewards.RewardItem
import com.gardelia.korek.databinding.RewardsBlueRowBinding
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import app.offers.ActionClickListener

class RewardsAdapter(
    val interaction: BlueDialogHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null entries still count toward getItemCount but bind nothing, so a recycled row keeps its
     * previous image and listener.
     */
    var items: ArrayList<RewardItem?> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RewardViewHolder.
        holder as RewardViewHolder

        items[position]?.let { item ->
            with(holder) {
                with(binding.image) {
                    // image width as a fraction of the screen width

                    val lp = layoutParams
                    // On a 1080-pixel-wide screen the image is 1080 / 2.7 = 400 pixels wide. The
                    // cast requires the host to be a BlueFragment; any other BlueDialogHost throws
                    // here.
                    lp.width = ((holder.interaction as BlueFragment).requireActivity().screenWidth() / 2.7).toInt()
                    layoutParams = lp
                    loadImage(item.imageUrl, R.drawable.ic_blue_screen)
                    contentDescription = item.title // the card's word
                    // The listener receives the holder, tag 28 and the item bound now, and it is
                    // replaced on every bind, so recycled rows act on their current item.
                    UiHelpers.setClickListenerSafe(this, ActionClickListener(holder, 28, item))
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return RewardViewHolder(
            RewardsBlueRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.rewards_blue_row,
                    parent,
                    false
                )
            ),
            interaction
        )

    }
}
