package utils

import android.content.Context
import android.content.Intent

/** Actions a screen asks of the main activity by a broadcast inside the app. */
enum class ActivityAction {
    CLICK_HOME_BUTTON;

    /** The broadcast's action name, e.g. "com.gardelia.korek.CLICK_HOME_BUTTON". */
    val action: String get() = "com.gardelia.korek.$name"

    fun broadCastAction(context: Context) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
