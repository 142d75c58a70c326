/*
 * Holds a MySpinner's choices in its own list, along with a selected position that is -1 when
 * nothing is selected. setItems copies the given choices and resets the selection, and
 * getSelectedItem maps the position back to a choice. The closed spinner and its drop-down both
 * draw a row by putting a choice's caption into the text1 view of a platform layout.
 */
package com.gardelia.korek.components.spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ui.dropdown.LocationPickData;

/**
 * The choices of a {@link MySpinner} and which of them is selected.
 */
public class MySpinnerAdapter extends BaseAdapter {

    private final List<LocationPickData> items = new ArrayList<>();
    private int selectedPosition = -1;

    public void setItems(List<? extends LocationPickData> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the list itself, not a copy; changing it does not call notifyDataSetChanged.
     */
    public List<LocationPickData> getItems() {
        return items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** The selected choice; null when none is selected or the hint row is. */
    public LocationPickData getSelectedItem() {
        // Covers -1 and any position past the end, such as 3 when there are three items.
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return null;
        }
        LocationPickData item = items.get(selectedPosition);
        // isHint may return null, which counts as not a hint.
        return Boolean.TRUE.equals(item.isHint()) ? null : item;
    }

    public LocationPickData selectedItem() {
        return getSelectedItem();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LocationPickData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View row(int layout, int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; otherwise inflates one without attaching it,
        // since the adapter view adds it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).getCaption());
        return view;
    }
}
