/*
 * Click listener that runs onDeactivateClick on every click, whatever its mode; the clicked view
 * is not used.
 */
package app.listeners3

import android.view.View

class DeactivateClickListener(val onDeactivateClick: () -> Unit, val mode:Int) : View.OnClickListener {
    override fun onClick(view:View?) {
        when(mode){
            0->{
                onDeactivateClick()
            }
            else->{
                onDeactivateClick()
            }
        }
    }
}
