/*
 * Builds runtime permission requests with Dexter. Each request picks its permission list from the
 * device API level and passes the results to a listener object that holds the caller's callback.
 * Each request also reads a rationale string, attaches the shared PermissionErrorListener, and
 * calls onSameThread() before check(), so Dexter calls the listener back on the calling thread.
 */
package app.permission

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import com.gardelia.korek.R
import android.os.Build
import app.util.isTiramisuOrLater
import com.karumi.dexter.Dexter
import java.util.ArrayList

object PermissionRequests {
    @JvmStatic
    fun requestStorageAndCamera(context: Context, action: (Boolean) -> Unit) {
        // Storage permissions are added only when isTiramisuOrLater() is false, and
        // WRITE_EXTERNAL_STORAGE only below API 30 (Build.VERSION_CODES.R). CAMERA is always
        // appended last. Example: on API 29 the list is READ_EXTERNAL_STORAGE,
        // WRITE_EXTERNAL_STORAGE, CAMERA; when isTiramisuOrLater() is true it is CAMERA alone.
        val permissions = ArrayList<String>()
        if (!isTiramisuOrLater()) {
            permissions.add(READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }
        }
        permissions.add(CAMERA)

        val rationale = context.getString(R.string.storage_perm_rationale)
        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(
                PermissionResultListener(context, rationale, action)
            )
            .withErrorListener(PermissionErrorListener)
            .onSameThread()
            .check()
    }

    @JvmStatic
    fun requestMediaPermissions(context: Context, action: () -> Unit) {
        // When isTiramisuOrLater() is true, only READ_MEDIA_IMAGES is requested and
        // SimplePermissionListener gets the result. Otherwise the storage list matches
        // requestStorageAndCamera without CAMERA, and SimplePermissionListenerVariant gets the
        // result. Both branches use the share rationale string.
        if (isTiramisuOrLater()) {
            val permissions = ArrayList<String>()
            permissions.add(READ_MEDIA_IMAGES)

            val rationale = context.getString(R.string.share_perm_rationale)
            Dexter.withContext(context)
                .withPermissions(permissions)
                .withListener(
                    SimplePermissionListener(context, rationale, action)
                )
                .withErrorListener(PermissionErrorListener)
                .onSameThread()
                .check()
        } else {
            val permissions = ArrayList<String>()
            permissions.add(READ_EXTERNAL_STORAGE)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }

            val rationale = context.getString(R.string.share_perm_rationale)
            Dexter.withContext(context)
                .withPermissions(permissions)
                .withListener(
                    SimplePermissionListenerVariant(context, rationale, action)
                )
                .withErrorListener(PermissionErrorListener)
                .onSameThread()
                .check()
        }
    }
}
