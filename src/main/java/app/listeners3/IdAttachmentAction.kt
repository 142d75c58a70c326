/*
 * Deferred lookup of an image in the IDAttachmentView binding: mode 0 yields secondImage, and
 * every other mode yields firstImage.
 */
package app.listeners3

import androidx.appcompat.widget.AppCompatImageView
import com.gardelia.korek.components.IDAttachmentView
import kotlin.jvm.functions.Function0

class IdAttachmentAction(val view: IDAttachmentView, val mode:Int):Function0<AppCompatImageView> {

    override fun invoke(): AppCompatImageView {
        return when(this.mode){
            0->view.binding.secondImage
            else->view.binding.firstImage
        }
    }
}
