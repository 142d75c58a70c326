package com.gardelia.korek.components.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import ui.dropdown.LocationPickData

/**
 * A drop-down of [LocationPickData] choices (city, gender, number prefix, survey answer, ...),
 * optionally headed by a hint row. Selecting a choice reaches [listener].
 */
class MySpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    interface SpinnerInteraction {
        fun onOptionSelected()
        fun onSelectionCleared()
    }

    /** A plain text choice, its text also being its id. */
    private class TextOption(private val text: String, private val hint: Boolean) : LocationPickData {
        override fun getCaption() = text
        override fun getSpinnerID() = if (hint) "" else text
        override fun isHint() = hint
    }

    val spinnerAdapter = MySpinnerAdapter()
    /** Where the selection is kept. */
    val state: MySpinnerAdapter get() = spinnerAdapter
    var listener: SpinnerInteraction? = null

    init {
        adapter = spinnerAdapter
        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                state.setSelectedPosition(position)
                val hint = spinnerAdapter.getItem(position).isHint() == true
                if (hint) listener?.onSelectionCleared() else listener?.onOptionSelected()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                state.setSelectedPosition(-1)
                listener?.onSelectionCleared()
            }
        }
    }

    /** Shows [items], after a hint row reading [hint] when [hasHint]. */
    fun setItems(items: List<LocationPickData>?, hint: String, hasHint: Boolean) {
        val all = ArrayList<LocationPickData>()
        if (hasHint) all.add(TextOption(hint, true))
        items?.let { all.addAll(it) }
        spinnerAdapter.setItems(all)
    }

    fun setOptions(options: MutableList<String>, hint: String, hasHint: Boolean) =
        setItems(options.map { TextOption(it, false) }, hint, hasHint)

    fun setSelectedIndex(index: Int) {
        if (index !in 0 until spinnerAdapter.count) return
        setSelection(index)
        state.setSelectedPosition(index)
    }

    /** Selects the choice whose id is [id]; an unknown or null id changes nothing. */
    fun selectById(id: String?) {
        val index = spinnerAdapter.items.indexOfFirst { it.isHint() != true && it.spinnerID == id }
        if (id != null && index >= 0) setSelectedIndex(index)
    }

    fun setSpinnerInteraction(interaction: SpinnerInteraction?) {
        listener = interaction
    }
}
