package web

import android.content.Context
import android.content.Intent
import com.gardelia.korek.mainPage.payment.WebActivity

/** Intents that open [WebActivity], with the extras it reads. */
object WebIntents {

    /**
     * Opens [url]; [showToolbar] shows the app bar titled [title], [result] is the ARG_RESULT that the
     * page hands back on close, and [loadSettings] turns on JavaScript and the page settings.
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        url: String,
        title: String? = null,
        showToolbar: Boolean = false,
        result: String? = null,
        loadSettings: Boolean = false
    ): Intent = Intent(context, WebActivity::class.java).apply {
        putExtra("arg_link", url)
        putExtra("arg_title", title)
        putExtra("arg_showtollbar", showToolbar)
        putExtra("ARG_RESULT", result)
        putExtra("ARG_LOAD_SETTINGS", loadSettings)
    }

    /** The same as [createIntent], for payment pages launched for a result. */
    @JvmStatic
    fun createWebIntent(
        context: Context,
        url: String,
        title: String? = null,
        showToolbar: Boolean = false,
        result: String? = null,
        loadSettings: Boolean = false
    ): Intent = createIntent(context, url, title, showToolbar, result, loadSettings)

    /** A game page: with the app bar when [isGamesPage], and with JavaScript on. */
    @JvmStatic
    fun bilio(context: Context, url: String, title: String?, isGamesPage: Boolean = false): Intent =
        createIntent(context, url, title, isGamesPage, null, true)

    /** Shows a document sent as Base64 [base64], titled [title], with the download action in the app bar. */
    @JvmStatic
    fun createPdfIntent(context: Context, base64: String, title: String?): Intent =
        Intent(context, WebActivity::class.java).apply {
            putExtra("arg_html", base64)
            putExtra("arg_title", title)
            putExtra("arg_showtollbar", true)
            putExtra("ARG_SHOW_TOOLBAR_ACTION", true)
        }
}
