/*
 * A two-step camera attachment callback, chosen by kind. Kind 0 takes a permission result. If
 * permission is granted, it configures a camera image picker whose intent is delivered to a new
 * kind 1 instance. Any other kind takes that intent, records the attachment type on the fragment
 * and launches it.
 */
package ui.esim

import android.content.Intent
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource

class ESimCustomerActions(
    val fragment: ESimCustomerInfoFragment,
    val type: AttachmentType,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
            // Permission result: open the camera picker when granted
            if (kind == 0) {
                val isPermissionGranted = value as Boolean
                with(ESimCustomerInfoFragment) {
                    if (isPermissionGranted) {
                        ImagePickerBuilder(fragment.requireActivity()).apply {
                            source = ImageSource.CAMERA
                            cropX = 1f
                            cropY = 1f
                            crop = true
                            // maxSize evaluates to 2 * 1024 * 1024 = 2,097,152.
                            maxSize = 2 * 1024 * 1024L
                            maxWidth = 300
                            maxHeight = 300
                            createIntent(
                                ESimCustomerActions(fragment, type, 1)
                            )
                        }
                    }
                }
                return
            }
            // Picker intent ready: remember the attachment type and launch it
            val intent = value as Intent
            with(ESimCustomerInfoFragment) {
                // The type is stored before launch, so it is already set when the launcher's
                // result comes back.
                fragment.pendingAttachmentType = type
                fragment.attachmentLauncher.launch(intent)
            }
        }
}
