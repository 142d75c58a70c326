package app.map

import android.content.Context
import app.toast.ToastHolder.showToast
import com.gardelia.korek.R
import com.huawei.hms.maps.HuaweiMap
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Location permissions of the Huawei stores map: like [MapPermissionListener], granting them all
 * turns on the my-location layer; the rationale goes straight on to the system prompt.
 */
class MapPermissionsListener(private val context: Context, private val map: HuaweiMap?) :
    MultiplePermissionsListener {

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            map?.isMyLocationEnabled = true
        } else if (report.isAnyPermissionPermanentlyDenied) {
            showToast(context, context.getString(R.string.permission_rationale_title))
        }
    }
}
