/*
 * Reacts to a Dexter multi-permission request for the map: it shows a rationale dialog when Dexter
 * asks for one, and after the check it turns on the my-location layer or warns with a toast.
 */
package app.map

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.permission.PermissionDeniedClickListener
import app.permission.PermissionRationaleClickListener
import app.toast.ToastHolder.showToast
import com.gardelia.korek.R
import com.google.android.gms.maps.GoogleMap
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class MapPermissionListener(private val context: Context, private val map: GoogleMap) :
    MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // The dialog cannot be dismissed without choosing a button, and each button's listener
        // receives the token to continue or cancel the request.
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_rationale_title)
            .setMessage(context.getString(R.string.permission_rationale_title))
            .setCancelable(false)
            .setPositiveButton(
                2132017404,
                PermissionRationaleClickListener(context, token, {}, 1)
            )
            .setNegativeButton(
                2132018049,
                PermissionDeniedClickListener(5, token)
            )
            .create()
            .show()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            // Set only when every requested permission is granted, because the Maps SDK refuses
            // the my-location layer without location permission.
            map.isMyLocationEnabled = true
        } else if (report.isAnyPermissionPermanentlyDenied) {
            // Only a permanent denial gets this toast; an ordinary denial leaves the map unchanged
            // and shows nothing.
            showToast(context, context.getString(R.string.permission_rationale_title))
        }
    }

}
