/*
 * When invoked, returns the binding's first lazy image for type 0 and the second one for any other
 * type.
 */
package app.listeners3

import com.gardelia.korek.components.PhotoDoubleAttachmentView

class PhotoAttachmentGetter(val view: PhotoDoubleAttachmentView, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> view.binding.ivFirstLazy
            else -> view.binding.ivSecondLazy
        }
    }
}
