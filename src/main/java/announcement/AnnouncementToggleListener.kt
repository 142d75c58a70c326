package announcement

import app.locale.UiHelpers

// Mode 0 reverts the checkbox; any other mode shows or hides the loader.
internal class AnnouncementToggleListener(val dialog: AnnouncementDialog,val mode:Int) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        when(mode){
            0->{
               // Sets the checkbox to the opposite of value, so true unchecks it.
               dialog.binding.checkbox.isChecked = !value
            }
            else->{
                UiHelpers.setVisible(dialog.binding.loader,value)
            }
        }
    }
}
