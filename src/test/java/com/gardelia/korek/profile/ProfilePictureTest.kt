/*
 * Drives the profile-picture flow on a simulated phone. A signed-up line is granted image-read
 * permission and a gallery pick is queued. The test then walks from the side menu through the
 * profile editor to the gallery choice and checks what the backend recorded as that line's
 * picture.
 */
package com.gardelia.korek.profile

import android.Manifest
import backend.Backend
import host.PhoneHost
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfilePictureTest {
    @Test
    fun aPictureFromTheGalleryIsUploadedAsTheProfilePicture() {
        val host = PhoneHost()
        try {
            host.launch()
            host.signUp("07501000002")
            // Granted on the application's shadow before any tap, so the permission already holds
            // when the editor reaches the gallery.
            shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            // The gallery hands back the picture the user picks (cropped to a square by the picker).
            host.pick(File(host.app.cacheDir, "face.jpg").apply { writeBytes(ByteArray(2000)) })
            host.openAccount()
            host.tap("editProfile")
            host.tap("editImage")
            host.tap("openInApp") // the dialog's second choice: the gallery
            host.settle(1500)
            val picture = Backend.operator.lineOf("07501000002")!!.picture
            // The stored name must end with the picked file's name after a hyphen; the ?. with ==
            // true makes a null picture fail the assertion rather than throw.
            assertTrue(host.show(null) + " " + picture, picture?.endsWith("-face.jpg") == true)
        } finally {
            host.close()
        }
    }
}
