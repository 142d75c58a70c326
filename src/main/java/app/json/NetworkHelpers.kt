package app.json

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.toast.showToast
import java.util.Calendar

/** Connectivity check, toasts and date stamps that the screens call before and after a request. */
object NetworkHelpers {

    /** True when the active network can reach the internet; a missing context counts as offline. */
    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Shows [message] as a toast, long unless [long] is false. */
    @JvmStatic
    fun showToast(context: Context, message: String?, long: Boolean = true) = context.showToast(message, long)

    /** Shows [message] as a toast, long unless [long] is false. */
    @JvmStatic
    fun showMessage(context: Context, message: String?, long: Boolean = true) = context.showToast(message, long)

    /** Milliseconds of the given day at midnight, local time ([month] counts from 0). */
    @JvmStatic
    fun getTimeStamp(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        return calendar.timeInMillis
    }
}
