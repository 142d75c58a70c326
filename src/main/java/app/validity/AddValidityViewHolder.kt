/*
 * Holds a row binding, whose rootCard serves as the item view, together with the click interaction
 * for that row.
 */
package app.validity

import androidx.recyclerview.widget.RecyclerView

import app.bridge.AddValidityInteraction
import com.gardelia.korek.databinding.AddValidityRowBinding

class AddValidityViewHolder(val binding: AddValidityRowBinding, val interaction: AddValidityInteraction) : RecyclerView.ViewHolder(binding.rootCard)
