// Stand-in for the square-boxed PIN field of the pinedittextfield library (not served by Maven
// Central): a PinField; see PinField.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class SquarePinField extends PinField {
    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
