package announcement

import android.view.View

// Mode 0 closes the dialog; any other mode passes the "show again" choice to the actions.
internal class AnnouncementClickListener(val dialog: AnnouncementDialog, val mode:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0->{
                dialog.dismiss()
            }
            else->{
                // Passes the current checkbox state to the actions, with a listener that reverts
                // the checkbox and one for the loader.
                dialog.actions.subscribe(null,dialog.binding.checkbox.isChecked,AnnouncementToggleListener(dialog,0),AnnouncementToggleListener(dialog,1))
            }
        }
    }

}
