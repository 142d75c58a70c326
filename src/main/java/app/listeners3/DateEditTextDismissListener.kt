/*
 * When the dialog it is attached to is dismissed, sets the given DateEditText's datePickerOpen
 * flag back to false.
 */
package app.listeners3

import android.content.DialogInterface
import com.gardelia.korek.components.DateEditText

class DateEditTextDismissListener : DialogInterface.OnDismissListener {
    val editText: DateEditText

    constructor(it: DateEditText) { this.editText = it }

    override fun onDismiss(p0: DialogInterface) {
        this.editText.datePickerOpen = false
    }
}
