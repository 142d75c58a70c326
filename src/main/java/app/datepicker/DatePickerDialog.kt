package app.datepicker

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.dates.DateSelectedHandler
import com.gardelia.korek.R

/**
 * The date picker dialog: the picker goes into [pickerContainer]; [confirmButton]'s listener
 * (ActionClickListener kind 16) hands the chosen day to [callback] and closes the dialog.
 */
class DatePickerDialog(context: Context) : Dialog(context) {
    val pickerContainer = FrameLayout(context)
    val confirmButton = Button(context).apply { setText(R.string.confirm) }
    var callback: DateSelectedHandler? = null

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(pickerContainer)
            addView(confirmButton)
        })
    }
}
