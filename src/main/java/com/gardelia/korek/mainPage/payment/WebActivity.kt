/*
 * Shows a WebView page whose content, toolbar and web settings are all chosen by the launching
 * intent's extras, and closes itself either from the back button or from a close broadcast.
 * onCreate reads the extras once to style the bars, enable settings and load a URL or
 * Base64-encoded HTML. onCreateOptionsMenu checks the same two toolbar flags again, so the
 * download action exists only when the regular app bar is shown. The close receiver is registered
 * in onResume and removed in onPause, so a close broadcast is handled only while the page is in
 * the foreground.
 */
package com.gardelia.korek.mainPage.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.gardelia.korek.R
import com.gardelia.korek.databinding.ActivityWebBinding
import com.karumi.dexter.Dexter
import app.permission.PermissionErrorListener as PermissionErrors
import app.permission.RationaleListener
import app.support.AppUtils
import app.tasks.ClickDispatcher
import app.locale.setClickListenerSafe as onClick
import app.locale.setVisible as showIf
import web.LogRecord
import java.nio.charset.StandardCharsets
import java.util.ArrayList

class WebActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the back callback is registered, and that callback is the only
     * other reader.
     */
    lateinit var binding: ActivityWebBinding

    /**
     * Enabled from construction, so every back press lands here: it walks back through the WebView
     * history and finishes only when no history is left.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }


    // Hands the received result back to the caller and closes the page.
    private val closeReceiver = object : BroadcastReceiver() {
        // The action is checked again inside the receiver; a missing ARG_RESULT extra is passed on
        // as null.
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_CLOSE_WEBVIEW" == intent.action) {
                val resultIntent = Intent().apply {
                    putExtra(
                        "ARG_RESULT",
                        intent.extras?.getString("ARG_RESULT")
                    )
                }
                // The result must be set before finish so that the caller receives RESULT_OK with
                // the extra.
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before any load call, so the client sees the first page as well.
        binding.webView.webViewClient = LogRecord(this)
        // Without extras nothing is loaded, and only the back callback is set up.
        intent.extras?.let { args ->
            if (args.getBoolean("arg_showtollbar", false)) {
                // This defaults to false, so a missing flag selects the black bar.
                val showToolbarAction = intent.extras?.getBoolean("ARG_SHOW_TOOLBAR_ACTION", false)
                // The regular app bar is used with the toolbar action, the black bar without it.
                binding.appbar.showIf(showToolbarAction == true)
                binding.blackToolbar.showIf(showToolbarAction == false)
                binding.closeBtn.onClick(ClickDispatcher(11, this))
                // With the black bar, the status bar icons stay light; with the app bar, they
                // switch to dark.
                if (showToolbarAction == false) {
                    window.statusBarColor = ContextCompat.getColor(this, 2131099684)
                    val window = window
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
                } else {
                    window.statusBarColor = ContextCompat.getColor(this, 2131100540)
                    val window = window
                    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
                }
                // The toolbar becomes the support action bar so that the home button and the
                // inflated menu appear on it.
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(2131230868)
                // A missing title becomes an empty string, so the title slot stays blank.
                val title = args.getString("arg_title")
                if (title != null) {
                    supportActionBar?.title = title
                    binding.toolbar.title = title
                } else {
                    supportActionBar?.title = ""
                    binding.toolbar.title = ""
                }
            }

            // This path enables the same settings as the HTML path, but it keeps zoom controls
            // off.
            if (args.getBoolean("ARG_LOAD_SETTINGS", false)) {
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.loadWithOverviewMode = true
                binding.webView.settings.useWideViewPort = true
                binding.webView.settings.loadsImagesAutomatically = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.builtInZoomControls = false
            }

            // If both arg_link and arg_html are present, the HTML load is issued after the URL
            // load.
            args.getString("arg_link")?.let { link ->
                binding.webView.loadUrl(link)
            }
            args.getString("arg_html")?.let { html ->
                val result: String? =
                    Base64.decode(html, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                // These settings apply to HTML content whether or not ARG_LOAD_SETTINGS was set,
                // and here zoom controls are on.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.loadWithOverviewMode = true
                binding.webView.settings.useWideViewPort = true
                binding.webView.settings.loadsImagesAutomatically = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.builtInZoomControls = true
                // The HTML is loaded with no base URL and no history URL.
                binding.webView.loadDataWithBaseURL(null, result!!, "text/html", "UTF-8", null)
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * The same two flags as in onCreate must both be true to inflate the actions. Returning true
     * shows the menu even when nothing was inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        intent.extras?.let { args ->
            if (args.getBoolean("arg_showtollbar", false) && intent.extras?.getBoolean(
                    "ARG_SHOW_TOOLBAR_ACTION",
                    false
                ) == true
            ) {
                menuInflater.inflate(R.menu.menu_actions, menu)
            }
        }
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routing through the dispatcher gives the home button the same
                // history-then-finish behaviour as the back key.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_download -> {
                // The action runs directly when AppUtils.isPostQuiceCake() is true; otherwise it
                // is handed to RationaleListener as its callback after the permission check.
                val action = androidx.activity.b_2(4, this)
                if (AppUtils.isPostQuiceCake()) {
                    action.invoke()
                } else {
                    // Storage permissions are asked for first; write access only below API 30.
                    val permissions = ArrayList<String>()
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    }
                    val rationale = getString(2132017611)
                    Dexter.withContext(this)
                        .withPermissions(permissions)
                        .withListener(RationaleListener(this, rationale) { action.invoke() })
                        .withErrorListener(PermissionErrors)
                        .onSameThread()
                        .check()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and runCatching swallows it.
        runCatching {
            unregisterReceiver(this.closeReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Both branches register the same receiver and filter as not exported, so the broadcast
        // cannot reach it from other apps.
        if (AppUtils.isPostQuiceCake()) {
            registerReceiver(
                this.closeReceiver,
                IntentFilter("ACTION_CLOSE_WEBVIEW"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            ContextCompat.registerReceiver(
                this,
                this.closeReceiver,
                IntentFilter("ACTION_CLOSE_WEBVIEW"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }
}
