// Stand-in for ozcanalasalvar's wheel date picker (not served by Maven Central): the platform's
// spinner DatePicker inside a frame, with the setters the app calls. date is the chosen day in
// milliseconds; min/max dates bound the choice.
package com.ozcanalasalvar.library.view.datePicker

import android.content.Context
import android.widget.FrameLayout
import java.util.Calendar

class DatePicker(context: Context) : FrameLayout(context) {
    private val picker = android.widget.DatePicker(context)

    init {
        addView(picker)
    }

    /** The chosen day, in milliseconds. */
    val date: Long
        get() = Calendar.getInstance().apply { clear(); set(picker.year, picker.month, picker.dayOfMonth) }.timeInMillis

    fun setDate(millis: Long) {
        val c = Calendar.getInstance().apply { timeInMillis = millis }
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
    }

    fun setMinDate(millis: Long) { picker.minDate = millis }

    fun setMaxDate(millis: Long) { picker.maxDate = millis }

    /** Rows shown above and below the chosen one on the wheel; the platform picker has its own. */
    fun setOffset(offset: Int) {}

    fun setDarkModeEnabled(enabled: Boolean) {}

    fun setPickerMode(mode: Int) {}

    fun setTextSize(size: Int) {}
}
