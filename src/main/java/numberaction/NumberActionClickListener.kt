/*
 * Closes the bottom sheet when mode is 0; every other mode ignores the click.
 */
package numberaction

import android.view.View
import com.gardelia.korek.mainPage.bottomsheet.numberAction.NumberActionBottomSheet

/**
 * Only mode decides the action; the clicked view is unused.
 */
class NumberActionClickListener(val sheet: NumberActionBottomSheet, val mode:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0->{
                sheet.dismiss()
            }
            else->{
                // no action for this mode
            }

        }
    }

}
