/*
 * Reacts to a dialog button tap by first closing the dialog and then starting one of two
 * permission flows picked by the constructor's kind. Kind 0 asks for storage and camera access,
 * and any other value asks for media access. In both cases the follow-up step is built from the
 * same activity.
 */
package app.main.actions

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.permission.PermissionRequests.requestMediaPermissions
import app.permission.PermissionRequests.requestStorageAndCamera
import com.gardelia.korek.mainPage.MainActivity

/**
 * Click listener for dialog buttons:
 * dismisses the dialog and starts the permission request chosen by kind.
 */
class DialogClickListener(
    private val dialog: AlertDialog,
    private val activity: MainActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = activity
                dialog.dismiss()
                requestStorageAndCamera(activity, app.main.actions.MainActivityCallback(activity, 8))
            }

            else -> {
                val activity = activity
                dialog.dismiss()
                requestMediaPermissions(activity) { androidx.activity.b_2(8, activity).invoke() }
            }
        }
    }
}
