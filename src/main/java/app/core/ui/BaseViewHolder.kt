/*
 * Base holder that keeps its view binding and current item; bindItem stores the item first, then
 * calls the subclass's onBind.
 */
package app.core.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(open val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var item: Any? = null

    fun bindItem(item: Any?) {
        this.item = item
        onBind()
    }

    open fun onAttach() = Unit

    abstract fun onBind()

    open fun onDetach() = Unit
}
