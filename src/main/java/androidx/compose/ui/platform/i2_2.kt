package androidx.compose.ui.platform

import androidx.activity.result.ActivityResultCallback
import app.prefs.PrefsMigration
import types.NotificationPermissionStatus

/** The main screen's answer to the notification permission prompt: it keeps what the user chose. */
class i2_2(kind: Int) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        val status = if (granted) NotificationPermissionStatus.GRANTED else NotificationPermissionStatus.DENIED
        PrefsMigration.prefs.edit()
            .putInt("com.gardelia.korek.pref_is_notification_permission_status", status.value)
            .apply()
    }
}
