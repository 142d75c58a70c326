/*
 * Keeps a reward row's binding beside the BlueDialogHost that the adapter reads when binding the
 * row.
 */
package app.blue.page

import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.databinding.RewardsBlueRowBinding

class RewardViewHolder(
    val binding: RewardsBlueRowBinding,
    val interaction: BlueDialogHost
) : RecyclerView.ViewHolder(binding.root)
