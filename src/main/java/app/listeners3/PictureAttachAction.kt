/*
 * Deferred lookup in the ItemPictureAttach binding: mode 0 gives secondText, mode 1 gives
 * firstImage, and any other mode gives secondImage. The return type is Any, so callers must cast.
 */
package app.listeners3

import com.gardelia.korek.components.ItemPictureAttach
import kotlin.jvm.functions.Function0

class PictureAttachAction(val attach: ItemPictureAttach, val mode:Int):Function0<Any> {

    override fun invoke(): Any {
        return when(mode){
            0-> attach.binding.secondText
            1-> attach.binding.firstImage
            else-> attach.binding.secondImage
        }
    }
}
