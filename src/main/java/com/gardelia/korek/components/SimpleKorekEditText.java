package com.gardelia.korek.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A single-line form field: a text input layout around one edit text, which takes the XML
 * attributes (hint, input type) of this view. Callers read the trimmed text and chain focus.
 */
public class SimpleKorekEditText extends TextInputLayout {

    private final TextInputEditText customText;

    public SimpleKorekEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        customText = new TextInputEditText(getContext(), attrs);
        customText.setId(NO_ID);
        customText.setMaxLines(1);
        customText.setTextSize(15f);
        addView(customText);
    }

    public TextInputEditText getCustomText() {
        return customText;
    }

    public EditText getInputField() {
        return customText;
    }

    /** The entered text, trimmed; empty input reads as "". */
    public String getText() {
        return customText.getText() == null ? "" : customText.getText().toString().trim();
    }

    public void setText(String text) {
        customText.setText(text);
    }

    /** The keyboard action becomes Next, and moves focus to the view with the given id. */
    public void setNextFocusId(int id) {
        customText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        customText.setNextFocusDownId(id);
        customText.setNextFocusForwardId(id);
    }

    public int getNextFocusId() {
        return customText.getNextFocusDownId();
    }
}
