/*
 * Binds AppListModel entries to inflated app_list_row cards in a RecyclerView. Each bind loads the
 * image, falling back to store_logo, and sets the name. It then attaches two AppActionListeners:
 * action 0 on the second image view to share, and action 1 on the small button to open the link.
 * Every holder gets the adapter's interaction so those listeners can reach the fragment.
 */
package applist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.internal.TaggedHolder
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.applist.AppListModel
import com.gardelia.korek.databinding.AppListRowBinding
import app.image.loadImage as load
import app.locale.setClickListenerSafe

class AppListAdapter(
    val interaction: TaggedHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<*> = emptyList<AppListModel>()
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AppListViewHolder
        // Elements are cast one by one because items is List<*>. A null element skips the block,
        // so the row keeps whatever an earlier bind put there.
        val item = items[position] as AppListModel?
        item?.run {
            holder.binding.run {
                appCompatImageView.load(item.image, R.drawable.store_logo)
                textView.text = item.name

                appCompatImageView2.setClickListenerSafe(
                    AppActionListener(
                        holder,
                        item,
                        0
                    )
                )
                korekSmallButton.setClickListenerSafe(
                    AppActionListener(
                        holder,
                        item,
                        1
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppListViewHolder(
            AppListRowBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.app_list_row, parent, false)
            ), interaction
        )


    }
}
