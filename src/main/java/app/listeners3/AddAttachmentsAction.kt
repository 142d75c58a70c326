/*
 * Deferred lookup of one of the view's attachment buttons: mode 0 returns the first of
 * view.attachments, and any other mode returns the second.
 */
package app.listeners3

import androidx.appcompat.widget.AppCompatImageButton
import com.gardelia.korek.components.AddAttachmentsView
import kotlin.jvm.functions.Function0

class AddAttachmentsAction(val view: AddAttachmentsView, val mode:Int):Function0<AppCompatImageButton> {

    override fun invoke(): AppCompatImageButton {
        return when(mode){
            0-> view.attachments.first
            else-> view.attachments.second
        }
    }
}
