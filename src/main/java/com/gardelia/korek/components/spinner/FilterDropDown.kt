package com.gardelia.korek.components.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import app.locale.UiHelpers

import com.gardelia.korek.R
import com.gardelia.korek.databinding.DropDownRecyclerPopUpBinding
import com.gardelia.korek.databinding.FilterDropDownBinding
import com.google.android.material.textfield.v_2

import ui.dropdown.DropDownLookup
import ui.dropdown.DropdownAdapter
import dropdown.DropdownInteraction
import ui.dropdown.LocationPickData
import dropdown.NoOpActionModeCallback
import dropdown.PropertyRef


class FilterDropDown(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    PropertyRef {

    private val spinnerLazy = lazy(DropDownLookup(this, 0))
    private val errorLazy = lazy(DropDownLookup(this, 1))
    @set:JvmName("assignListener") var listener: DropdownInteraction? = null
    val binding: FilterDropDownBinding
    private val watcher: v_2

    var popupWindow: PopupWindow? = null
    var adapter: DropdownAdapter? = null

    init {
        // Inflated without attaching and then added by hand, so the binding is bound to the
        // inflated root rather than to this layout.
        LayoutInflater.from(context)
            .inflate(R.layout.filter_drop_down, this, false).also {
                addView(it)
                binding = FilterDropDownBinding.bind(it)
            }

        binding.searchInput.apply {
            isEnabled = false
        }

        // The edit text acts as a read-only display: no cursor, no focus and no copy/paste menu,
        // so its text only changes through setText.
        spinner.apply {
            isCursorVisible = false
            isFocusable = false
            customSelectionActionModeCallback = NoOpActionModeCallback()
        }

        watcher = v_2(3, this)
    }

    private val spinner: AppCompatEditText
        get() = spinnerLazy.value as AppCompatEditText

    val error: AppCompatTextView
        get() = errorLazy.value as AppCompatTextView

    /**
     * The caption is written first so selectedID can match it; the listener is told before the
     * popup closes.
     */
    override fun selectItem(data: LocationPickData) {
        spinner.setText(data.caption)
        listener?.onItemSelected(data)
        popupWindow?.dismiss()
    }

    /**
     * Sets the list of items to be displayed in the dropdown and updates the text of the
     * dropdown label.
     *
     * @param data A list of [LocationPickData] objects to be displayed in the dropdown.
     * @param label The text to be displayed as the label of the dropdown.
     * @param hasHint A boolean flag indicating whether a hint should be used instead of a label.
     */
    fun setItems(data: MutableList<LocationPickData>?, label: String?, hasHint: Boolean) {
        // Both branches set the label the same way; only the tap action differs. With items, a tap
        // opens a popup built from a fresh binding and adapter on every call; with no items, a tap
        // asks the listener to fetch them.
        if (!data.isNullOrEmpty()) {
            if (hasHint) {
                spinner.run {
                    hint = label
                    // A hint shows only while the text is empty, so any earlier text is cleared.
                    setText("")
                }
            } else {
                spinner.setText(label)
            }

            DropDownRecyclerPopUpBinding.inflate(LayoutInflater.from(context)).run {
                UiHelpers.setClickListenerSafe(binding.clickableContainer) {
                    showPopup(this@FilterDropDown, this@run)
                }
                recyclerView.layoutManager = LinearLayoutManager(context)
                val myAdapter = DropdownAdapter(data, this@FilterDropDown)
                recyclerView.adapter = myAdapter
                adapter = myAdapter
            }
        } else {
            if (hasHint) {
                spinner.run {
                    hint = label
                    setText("")
                }
            } else {
                spinner.setText(label)
            }

            UiHelpers.setClickListenerSafe(binding.clickableContainer) {
                listener?.onFetchListOfItems()
            }
        }
    }

    companion object {
        const val NO_SELECTION = 0

        fun showPopup(
            container: FilterDropDown,
            dropdownBinding: DropDownRecyclerPopUpBinding
        ) {
            // Nothing opens when no listener is set or it refuses; the popup is focusable and sits
            // flush under the spinner.
            if (container.listener?.canShowPopup() == true) {
                PopupWindow(dropdownBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
                    // Kept so selectItem can dismiss it.
                    container.popupWindow = it
                    it.showAsDropDown(container.spinner, NO_SELECTION, NO_SELECTION)
                }
            }
        }
    }

    /**
     * Returns the spinner ID of the selected item in the dropdown menu, if any.
     *
     * @return The spinner ID of the selected item, or null if no item is selected.
     */
    val selectedID: String?
        get() {
            // Selection is found by comparing captions with the shown text, so duplicate captions
            // give the first match, and a label shown as text gives null.
            return adapter?.items?.firstOrNull {
                it.caption.toString() == spinner.text.toString()
            }?.spinnerID
        }

    /**
     * Returns the text of the currently selected item in the spinner.
     *
     * @return The text of the selected item.
     */
    val selectedText: String
        get() {
            return spinner.text.toString()
        }

    /**
     * Sets the listener to handle dropdown interaction events.
     *
     * @param interaction The listener to set, must implement DropdownInteraction interface.
     */
    fun setListener(interaction: DropdownInteraction) {
        this.listener = interaction
    }

    /** Attaches the text watcher to the shown selection; removeTextChangeWatchers detaches it. */
    fun addTextChangeWatchers() = spinner.addTextChangedListener(watcher)

    fun removeTextChangeWatchers() = spinner.removeTextChangedListener(watcher)
}
