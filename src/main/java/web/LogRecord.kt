package web

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gardelia.korek.mainPage.payment.WebActivity

/** Keeps the pages that [WebActivity] opens inside its WebView, and logs each page it has loaded. */
class LogRecord(val activity: WebActivity) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        Log.d("WebActivity", "Loaded $url")
    }
}
