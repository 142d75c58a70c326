/*
 * Feeds offers to a drop-down list widget, showing each offer's name and price in one row. The
 * collapsed view and the drop-down use separate layouts. Rows are tagged NON_DROPDOWN or DROPDOWN
 * so getView can tell which recycled views it may reuse. The offers list must be set before use,
 * because getCount and getItem read it directly.
 */
package app.offers3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.appsflyer.R;
import com.gardelia.korek.MyKorekApplication;

import java.util.ArrayList;

import app.context.DrawableUtils;

public final class OfferPriceAdapter extends BaseAdapter {

    public OfferPriceAdapter() {

    }

    /**
     * Null until assigned from outside; while null, getCount throws NullPointerException.
     */
    public ArrayList<OfferWrapper> offers;

    @Override
    public final int getCount() {
        return offers.size();
    }

    @Override
    public final Object getItem(int position) {
        return offers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id moves with its offer's place in the list.
        return position;
    }

    public final String getPrice(int pos) {
        // Positions out of range and null prices both give an empty string instead of throwing.
        if (pos < 0 || pos >= offers.size()) {
            return "";
        }
        String price = offers.get(pos).offer.getPrice();
        return price == null ? "" : price;
    }

    public final String getName(int pos) {
        // Same bounds and null handling as getPrice, applied to the name.
        if (pos < 0 || pos >= offers.size()) {
            return "";
        }
        String name = offers.get(pos).offer.getName();
        return name == null ? "" : name;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        MyKorekApplication application = MyKorekApplication.instance;
        // Inflates a fresh row on every call and ignores convertView, unlike getView.
        View view = LayoutInflater.from(DrawableUtils.getAppContext()).inflate(2131558732, parent, false);
        view.setTag("DROPDOWN");

        TextView text = view.findViewById(R.id.title);
        TextView price = view.findViewById(R.id.price);
        text.setText(getName(position));
        price.setText(getPrice(position));

        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        TextView text;
        TextView price;

        // Reuses convertView only when its tag is NON_DROPDOWN; a null or DROPDOWN view gets a
        // fresh row. A recycled view must carry a tag, since a null tag makes toString throw.
        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            MyKorekApplication application = MyKorekApplication.instance;
            view = LayoutInflater.from(DrawableUtils.getAppContext()).inflate(2131558731, parent, false);
            view.setTag("NON_DROPDOWN");
        } else {
            view = convertView;
        }

        text = view.findViewById(R.id.title);
        price = view.findViewById(R.id.price);
        text.setText(getName(position));
        price.setText(getPrice(position));

        return view;
    }
}
