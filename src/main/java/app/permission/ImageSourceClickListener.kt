/*
 * Closes the image source dialog on a tap and then asks for permissions. kind 0 goes through
 * requestStorageAndCamera with a ResultCallback built with 25. Any other kind goes through
 * requestMediaPermissions with a DialogActionLambda built with 17. Both get the same builder and
 * result.
 */
package app.permission

import activeoffer.DialogActionLambda
import activeoffer.ResultCallback
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.feedback.FeedbackFormCallback
import imagepicker.ImagePickerBuilder
import app.permission.PermissionRequests.requestMediaPermissions
import app.permission.PermissionRequests.requestStorageAndCamera

class ImageSourceClickListener(
    val dialog: AlertDialog,
    val context: Context,
    val imageBuilder: ImagePickerBuilder,
    val result: FeedbackFormCallback,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            dialog.dismiss()
            requestStorageAndCamera(
                context, ResultCallback(imageBuilder, 25, result)
            )
        } else {
            dialog.dismiss()
            requestMediaPermissions(context, DialogActionLambda(imageBuilder, 17, result))
        }
    }
}
