/*
 * Holds an app row's binding, rooted at its card, plus the nullable interaction that its listeners
 * use.
 */
package applist

import androidx.recyclerview.widget.RecyclerView
import app.internal.TaggedHolder
import com.gardelia.korek.databinding.AppListRowBinding

class AppListViewHolder(
    val binding: AppListRowBinding,
    val interaction: TaggedHolder?
) : RecyclerView.ViewHolder(binding.rootCard)
