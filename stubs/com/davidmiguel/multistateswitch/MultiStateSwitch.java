// Stand-in for the multi-state switch of the multistateswitch library (not served by Maven
// Central): a row of states, one selected; a tap on a state selects it. Only what the app's
// layouts use.
package com.davidmiguel.multistateswitch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class MultiStateSwitch extends LinearLayout {

    public interface StateListener {
        void onStateSelected(int stateIndex);
    }

    private int selectedState = -1;
    private StateListener listener;

    public MultiStateSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addStatesFromStrings(List<String> states) {
        for (String state : states) {
            TextView view = new TextView(getContext());
            view.setText(state);
            view.setGravity(Gravity.CENTER);
            final int index = getChildCount();
            view.setOnClickListener(v -> {
                selectState(index);
                // Only a tap tells the named listener; selecting a state from code does not.
                if (namedListener != null) {
                    namedListener.onStateSelected(index, state);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Adds one state showing [text]; the style's colours are not drawn by this stand-in. */
    public void addStateFromString(String text, Object style) {
        addStatesFromStrings(java.util.Collections.singletonList(text));
    }

    public void selectState(int index) {
        selectedState = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == index ? Color.LTGRAY : Color.TRANSPARENT);
        }
        if (listener != null) {
            listener.onStateSelected(index);
        }
    }

    public int getSelectedStateIndex() {
        return selectedState;
    }

    public void addStateListener(StateListener listener) {
        this.listener = listener;
    }

    private com.davidmiguel.multistateswitch.StateListener namedListener;

    public void addStateListener(com.davidmiguel.multistateswitch.StateListener listener) {
        this.namedListener = listener;
    }
}
