package host

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.prefs.PrefsMigration
import backend.Backend
import com.budiyev.android.codescanner.CodeScannerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The host's part of a phone under Robolectric: starts the backend stand-in and points the app's
 * base-URL setting at it, launches the manifest's launcher activity, starts each activity the app
 * asks for, and shows the screen (top activity and fragments, visible texts with view ids, a PNG).
 */
class PhoneHost {
    val app: android.app.Application = ApplicationProvider.getApplicationContext()
    private val activities = ArrayList<ActivityController<out Activity>>()
    // Tests share one JVM, and the app keeps the API client it built first: every host serves on
    // the port the first one took.
    val baseUrl: String = Backend.start(port).also { port = it.trimEnd('/').substringAfterLast(':').toInt() }

    init {
        // A phone's default handler ends the app on an uncaught exception; here it shows it and
        // fails the test with it (Crashlytics hands crashes on to the handler it finds).
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); throw e }
        // The app's encrypted preferences keep their master key in the device's AndroidKeyStore.
        keystore.AndroidKeyStoreStandIn.install()
        // Frames come as the phone's clock reaches them: asking for one does not move the clock on, so a page
        // redrawn on every frame keeps real time too.
        ShadowChoreographer.setPaused(true)
        // A phone has its ANDROID_ID from the first boot (the app declares itself with it).
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "6a1f0c2b9d3e4f57")
        // A phone starts the manifest's content providers with the app (Firebase starts in one).
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // The phone is online: its active network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        // A new host is a freshly installed app: the settings store (held from the first test on)
        // starts empty.
        PrefsMigration.setupPrefsRef.edit().clear()
            .putString("com.gardelia.korek.pref_base_url", baseUrl).commit()
        PrefsMigration.accountsPrefsRef.edit().clear().commit()
    }

    /**
     * The phone's other apps (a picker, the dialer, a browser, a share sheet): each intent the app
     * sends outside itself comes here, and what this returns is the result the asking screen gets
     * (null: the user came back without choosing anything, or nothing is asked back).
     */
    var otherApps: (Intent) -> Intent? = { null }

    private fun answerOutside(intent: Intent) {
        handedOut += intent
        val data = otherApps(intent)
        if (data != null) top?.let { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, data) }
    }

    val top: Activity?
        get() = activities.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    /**
     * Starts the activity that the launcher would: the one the manifest marks as launcher; [carrying]
     * adds what a link or a tapped notification brings (its data, its extras).
     */
    fun launch(carrying: (Intent) -> Unit = {}): Activity? {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        carrying(intent)
        start(intent)
        // The splash routes on once its checks are answered: later on a busy machine.
        val end = System.currentTimeMillis() + 15000
        while (top?.javaClass?.name in listOf(null, intent.component!!.className) && System.currentTimeMillis() < end) settle(100)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        activities.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.let { it.pause().stop() }
        // A new task's first screen: the screens of the old task close under it.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.get().finish() }
        activities.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper and background work until the app is quiet, starting what it asks. */
    fun settle(millis: Long = 300): Activity? {
        val end = System.currentTimeMillis() + millis
        var clock = System.currentTimeMillis()
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component == null) {
                    answerOutside(next)
                    continue
                }
                start(next)
                continue
            }
            // finishAffinity closes the screens under the one calling it.
            activities.filter { AffinityShadow.closingTask.remove(it.get()) }.forEach { c ->
                activities.takeWhile { it !== c }.forEach { it.get().finish() }
            }
            activities.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                // Screens under the top were stopped already.
                val state = (it.get() as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED
                if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
                it.destroy()
                comeBackUnder(it.get())
            }
            // The phone draws its frames (a drawer slides in as they are drawn).
            roots().forEach { it.draw(frame) }
            // Background work runs in real time; the main looper's clock keeps pace with it (drawing
            // the frames takes time too).
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        return top
    }

    /**
     * The screen under one that closed comes to the front again, getting the result it asked for
     * (a scanner's code, ...) before it resumes, as on a phone.
     */
    private fun comeBackUnder(closed: Activity) {
        val under = activities.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed } ?: return
        val owner = under.get() as? androidx.lifecycle.LifecycleOwner ?: return
        if (owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) return
        under.restart()
        val result = shadowOf(closed)
        runCatching { shadowOf(under.get()).receiveResult(closed.intent, result.resultCode, result.resultIntent) }
        under.resume()
    }

    private val frame = object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
        // As a phone's canvas does, it passes over a view with no room to draw in.
        override fun quickReject(left: Float, top: Float, right: Float, bottom: Float) = left >= right || top >= bottom
        // And over a rect outside its bitmap (Robolectric's fails on one right of it: the edge of a
        // right-to-left drawer's frame).
        override fun drawRect(r: Rect, paint: Paint) { if (r.intersects(0, 0, width, height)) super.drawRect(r, paint) }
    }

    /** The top activity's windows and its dialogs' (the screens under it stay hidden). */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown && isOfTop(it) }
    }

    private fun isOfTop(root: View): Boolean {
        val top = top ?: return false
        var c = root.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return root === top.window.decorView || c === top
    }

    /**
     * The shown views; [onTopFirst]: in the order a finger meets them, the windows on top (a dialog,
     * a sheet) before the ones under them, and an open drawer before the page it covers.
     */
    private fun views(onTopFirst: Boolean = false): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(if (onTopFirst && v is DrawerLayout) v.childCount - 1 - i else i))
        }
        (if (onTopFirst) roots().reversed() else roots()).forEach { walk(it) }
        return out
    }

    // An id without a package byte is one the code generated (View.generateViewId), not a resource's:
    // no name to look up (the lookup printed "Invalid ID" for each).
    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else v.id.takeIf { it ushr 24 != 0 }?.let { runCatching { v.resources.getResourceEntryName(it) }.getOrNull() }
            ?: ("0x" + Integer.toHexString(v.id))

    fun texts(): List<Pair<String, String>> = views().filter { it is TextView || it.contentDescription != null }
        .map { idName(it) to ((it as? TextView)?.text ?: it.contentDescription)?.toString().orEmpty() }
        .filter { it.second.isNotBlank() || it.first.isNotEmpty() } + composeNodes().mapNotNull { it.text() }.map { "" to it }

    /** The nodes of the Compose content shown (merged as a finger meets them). */
    private fun composeNodes(inside: ViewGroup? = null): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
        views().filterIsInstance<ViewRootForTest>().filter { inside == null || isInside(it.view, inside) }
            .forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /** The click of the Compose node showing [key] (or of the nearest clickable one holding it). */
    private fun composeClick(key: String): (() -> Boolean)? {
        val nodes = composeNodes()
        var n = nodes.firstOrNull { it.text() == key } ?: nodes.firstOrNull { it.text()?.contains(key, true) == true }
        while (n != null && clickOf(n) == null) n = n.parent
        return n?.let { clickOf(it) }
    }

    private fun clickOf(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick)?.action

    fun fragments(): List<Fragment> {
        val out = ArrayList<Fragment>()
        fun walk(list: List<Fragment>): Unit = list.forEach {
            if (it.isAdded && !it.isHidden) {
                out.add(it); walk(it.childFragmentManager.fragments)
            }
        }
        (top as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return out
    }

    fun find(key: String): View? {
        val all = views(onTopFirst = true)
        return all.firstOrNull { idName(it) == key }
            ?: all.filterIsInstance<TextView>().firstOrNull { it.text?.toString() == key }
            ?: all.firstOrNull { it !is TextView && it.contentDescription?.toString() == key } // an image's description
            ?: all.filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.contains(key, true) == true }
    }

    /** Settles until [key] names a shown view, for up to [millis] (a loaded machine answers late). */
    fun await(key: String, millis: Long = 15000): View? = awaitAny(millis) { find(key) }

    /** Settles until [look] finds what the user waits for, for up to [millis] (a loaded machine answers late). */
    private fun <T> awaitAny(millis: Long = 15000, look: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (true) {
            look()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            settle(100)
        }
    }

    /** Taps the view that [key] names, or else the Compose node showing that text. */
    fun tap(key: String): Boolean {
        if (tapPin(key)) return true
        // A Compose view named by its id: the finger meets its first clickable part (an image card).
        val found = awaitAny {
            find(key)?.let { v -> if (v is AbstractComposeView) composeNodes(v).firstNotNullOfOrNull { clickOf(it) } else v }
                ?: composeClick(key)
        } ?: return false
        if (found is View) {
            var v: View = found
            // A list's row (a spinner's choice, a dialog's item) is chosen by its list, as a finger on it does.
            while (!v.isClickable && v.parent is View && v.parent !is AbsListView) v = v.parent as View
            val list = v.parent as? AbsListView
            // A disabled view takes the finger and does nothing.
            if (!v.isEnabled) disabledTaps += idName(v)
            else if (!v.isClickable && list != null) list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
            else v.performClick()
        } else @Suppress("UNCHECKED_CAST") (found as () -> Boolean)()
        settle()
        return true
    }

    fun type(key: String, text: String): Boolean {
        val v = await(key) ?: return false
        val edit = v as? EditText ?: (v as? ViewGroup)?.let { g ->
            views().filterIsInstance<EditText>().firstOrNull { isInside(it, g) }
        } ?: return false
        edit.requestFocus()
        edit.setText(text)
        settle()
        return true
    }

    private fun isInside(v: View, g: ViewGroup): Boolean {
        var p = v.parent
        while (p != null) { if (p === g) return true; p = p.parent }
        return false
    }

    fun scroll(key: String, position: Int): Boolean {
        val list = find(key) as? RecyclerView ?: return false
        list.scrollToPosition(position)
        settle()
        return true
    }

    fun back() {
        // Back goes to the window on top: a dialog or sheet over the activity closes first.
        val over = roots().lastOrNull()?.takeIf { it !== top?.window?.decorView }
        if (over == null) top?.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { over.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
    }

    /**
     * A new user's way in, as the start command would go: sign up on the welcome page, the
     * number, the code "sent by SMS", a password, and the profile page filled in and sent (or
     * skipped, which enters as a guest and leaves the number without an account on the server). Returns the activity
     * then on top (the main one).
     */
    fun signUp(number: String = "07501000001", password: String = "Abcd1234!", skipProfile: Boolean = false): Activity? {
        if (top is WelcomeActivity) tap("primaryButton") // the start's welcome page: sign up
        type("phoneInput", number)
        tap("continueButton")
        await("pinField")
        type("pinField", Backend.operator.pinOf(number)!!)
        type("passwordInput", password)
        type("addressEditText", password)
        tap("submit")
        if (skipProfile) {
            tap("secondary_button")
        } else {
            type("etFatherName", "Aram")
            type("etLastname", "Kareem")
            type("dateEditText", "1990-01-01")
            tap("submitButton")
        }
        return settle(1000)
    }

    /** Prints what is on the screen and writes it as a PNG. */
    fun show(png: File?): String {
        val sb = StringBuilder()
        sb.append("activity: ").append(top?.javaClass?.name).append('\n')
        fragments().forEach { sb.append("fragment: ").append(it.javaClass.name).append('\n') }
        texts().forEach { (id, text) -> sb.append("  [").append(id).append("] ").append(text).append('\n') }
        sb.append(phoneParts())
        if (png != null) {
            roots().firstOrNull()?.let { first ->
                // Robolectric's default graphics keep no pixels: the screen is drawn as a wireframe
                // of the shown views, with their colours and texts, at their places.
                val image = BufferedImage(first.width.coerceAtLeast(1), first.height.coerceAtLeast(1),
                    BufferedImage.TYPE_INT_RGB)
                val g = image.createGraphics()
                g.color = java.awt.Color.WHITE
                g.fillRect(0, 0, image.width, image.height)
                val at = IntArray(2)
                views().forEach { v ->
                    v.getLocationInWindow(at)
                    (v.background as? ColorDrawable)?.let {
                        g.color = java.awt.Color(it.color, true)
                        g.fillRect(at[0], at[1], v.width, v.height)
                    }
                    g.color = java.awt.Color.LIGHT_GRAY
                    g.drawRect(at[0], at[1], v.width - 1, v.height - 1)
                    if (v is TextView) {
                        val text = v.text?.toString().takeUnless { it.isNullOrEmpty() } ?: v.hint?.toString()
                        g.color = java.awt.Color(if (v.text.isNullOrEmpty()) Color.GRAY else v.currentTextColor, false)
                        g.font = Font(Font.SANS_SERIF, Font.PLAIN, v.textSize.toInt().coerceAtLeast(8))
                        if (text != null) g.drawString(text, at[0] + v.paddingLeft, at[1] + v.baseline.coerceAtLeast(v.textSize.toInt()))
                    }
                }
                png.parentFile?.mkdirs()
                ImageIO.write(image, "png", png)
                sb.append("screen: ").append(png.path).append('\n')
            }
        }
        return sb.toString()
    }

    /**
     * A push message with [data], handed to the app's messaging service (the one its manifest
     * registers for Firebase's messaging events), as the push service does.
     */
    fun push(data: Map<String, String>) {
        val found = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.setupService(Class.forName(found.name) as Class<FirebaseMessagingService>)
        service.onMessageReceived(RemoteMessage.Builder(app.packageName + "@push").setData(data).build())
        settle()
    }

    /** A finger on the notification shade taps the last notification the app posted: its content intent is sent. */
    fun tapNotification(): Boolean {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val last = manager.activeNotifications.maxByOrNull { it.postTime } ?: return false
        if (last.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(last.tag, last.id)
        last.notification.contentIntent?.send()
        settle()
        return true
    }

    private var answered: Any? = null

    /** The user answers the permission request shown (the system's dialog over Dexter's screen or the app's own). */
    fun answerPermission(allow: Boolean): Boolean {
        val activity = awaitAny { top?.takeIf { shadowOf(it).lastRequestedPermission.let { r -> r != null && r !== answered } } } ?: return false
        val asked = shadowOf(activity).lastRequestedPermission!!
        answered = asked
        if (allow) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        settle(1000)
        return true
    }

    /** The next gallery or camera request gets [picture] back, as if the user chose or took it there. */
    fun pick(picture: File) {
        val before = otherApps
        fun asksPicture(i: Intent?): Boolean = i != null && (i.action == Intent.ACTION_GET_CONTENT ||
            i.action == MediaStore.ACTION_IMAGE_CAPTURE ||
            i.action == Intent.ACTION_CHOOSER && asksPicture(i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)))
        otherApps = {
            if (asksPicture(it)) { otherApps = before; Intent().setData(Uri.fromFile(picture.absoluteFile)) } else before(it)
        }
    }

    /** A QR code holding [text] is held before the camera whose preview shows; false when none shows. */
    fun scan(text: String, size: Int = 240): Boolean {
        val scanner = awaitAny { views().filterIsInstance<CodeScannerView>().mapNotNull { it.scanner }.firstOrNull { it.isPreviewActive } }
            ?: return false
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        scanner.decodeFrame(size, size, IntArray(size * size) { if (code[it % size, it / size]) 0xFF000000.toInt() else -1 })
        settle()
        return true
    }

    /** The phone turns: the screen on top is made again for the other orientation, from its saved state. */
    fun rotate(): Activity? {
        val landscape = app.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        org.robolectric.RuntimeEnvironment.setQualifiers(if (landscape) "+port" else "+land")
        activities.last { !it.get().isFinishing && !it.get().isDestroyed }.configurationChange().visible() // its new window shows, as after a start
        return settle()
    }

    /** Ends the app (its screens close) and starts it again from the launcher. */
    fun restart(): Activity? {
        activities.filter { !it.get().isDestroyed }.reversed().forEach {
            val state = (it.get() as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState
            if (state == androidx.lifecycle.Lifecycle.State.RESUMED) it.pause()
            if (state?.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) == true) it.stop()
            it.destroy()
        }
        activities.clear()
        return launch()
    }

    private fun maps(): List<GoogleMap> = fragments().filterIsInstance<SupportMapFragment>().map { it.shownMap() }

    /** Taps the map's pin titled [title] (its info window shows), or the info window shown for it. */
    fun tapPin(title: String): Boolean {
        for (map in maps()) {
            val pin = map.markers.firstOrNull { it.title == title } ?: map.markers.firstOrNull { it.title?.contains(title, true) == true } ?: continue
            if (map.shownInfoWindow === pin) map.clickInfoWindow(pin) else map.clickMarker(pin)
            settle()
            return true
        }
        return false
    }

    /** What else the phone shows: the notifications in the shade, a permission request waiting, the map's pins (and the info window open). */
    private fun phoneParts(): String {
        val sb = StringBuilder()
        app.getSystemService(NotificationManager::class.java)!!.activeNotifications.sortedBy { it.postTime }.forEach {
            sb.append("  [notification] ").append(it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append('\n')
        }
        top?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }
            ?.let { sb.append("  [permission asked] ").append(it.requestedPermissions.joinToString()).append('\n') }
        maps().forEach { map ->
            map.markers.forEach { sb.append(if (map.shownInfoWindow === it) "  [pin, window open] " else "  [pin] ").append(it.title).append('\n') }
            fun window(v: View?): Unit = when (v) {
                is TextView -> { sb.append("  [pin window ").append(idName(v)).append("] ").append(v.text).append('\n'); Unit }
                is ViewGroup -> for (i in 0 until v.childCount) window(v.getChildAt(i))
                else -> Unit
            }
            window(map.shownInfoWindowView)
        }
        return sb.toString()
    }

    /** A finger pulls the page [key] (a pull-to-refresh layout, or the first shown) down from its top and lets go, so it loads again. */
    fun pull(key: String = ""): Boolean {
        val page = (if (key.isEmpty()) views().filterIsInstance<SwipeRefreshLayout>().firstOrNull { it.isEnabled } else await(key))
            as? SwipeRefreshLayout ?: return false
        fun field(name: String) = SwipeRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(page)
        val pageListener = field("mListener") as SwipeRefreshLayout.OnRefreshListener?
        var called = false
        page.setOnRefreshListener { called = true; pageListener?.onRefresh() }
        try {
            val start = SystemClock.uptimeMillis()
            fun touch(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, page.width / 2f, y, 0)
                .also { page.dispatchTouchEvent(it); it.recycle() }
            touch(MotionEvent.ACTION_DOWN, 10f)
            for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 60)
            touch(MotionEvent.ACTION_UP, 610f)
            if (!page.isRefreshing) return false
            settle()
            // Under Robolectric the spinner's move to its place ends without telling the layout; the
            // layout's own listener for that end starts the spinner and calls the page's refresh listener.
            if (!called && page.isRefreshing) {
                val spinner = (0 until page.childCount).map { page.getChildAt(it) }.firstOrNull { it.javaClass.simpleName == "CircleImageView" }
                spinner?.clearAnimation()
                (field("mRefreshListener") as Animation.AnimationListener).onAnimationEnd(null)
            }
        } finally {
            page.setOnRefreshListener(pageListener)
        }
        settle(1500)
        return true
    }

    /** A finger sets [stars] on the rating bar [key] (or the last shown) as a touch on its stars does: the app's fromUser listeners run. */
    fun stars(key: String, stars: Int): Boolean {
        val bar = (if (key.isEmpty()) awaitAny { views().filterIsInstance<RatingBar>().lastOrNull() } else await(key)) as? RatingBar ?: return false
        val room = bar.width - bar.paddingLeft - bar.paddingRight
        // A touch fills the stars up to it, plus the bar's own reach into the next step (a touch in a star's left half is half a star).
        val reach = android.widget.AbsSeekBar::class.java.getDeclaredField("mTouchProgressOffset").apply { isAccessible = true }.getFloat(bar)
        val along = if (stars <= 0) -1 else Math.round(room * (stars.coerceAtMost(bar.numStars) * bar.max / bar.numStars.toFloat() - reach) / bar.max)
        val x = if (bar.layoutDirection == View.LAYOUT_DIRECTION_RTL && bar.mirrorForRtl) bar.width - bar.paddingRight - along else bar.paddingLeft + along
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x.toFloat(), bar.height / 2f, 0)
            .also { bar.dispatchTouchEvent(it); it.recycle() }
        settle()
        return true
    }

    /** Clickable views with neither id nor word (icons), each named ID/N: the nearest view with an id around it, and its place among them. */
    private fun icons(): List<Pair<String, View>> {
        val out = ArrayList<Pair<String, View>>()
        val count = HashMap<View, Int>()
        val all = views()
        for (v in all) {
            if (!v.isClickable || v.id != View.NO_ID || v is EditText) continue
            if (all.any { t -> t is TextView && !t.text.isNullOrBlank() && (t === v || v is ViewGroup && isInside(t, v)) }) continue
            var p = v.parent as? View
            while (p != null && p.id == View.NO_ID) p = p.parent as? View
            if (p == null) continue
            count[p] = (count[p] ?: 0) + 1
            out += "${idName(p)}/${count[p]}" to v
        }
        return out
    }

    /** Taps the icon [label] names (ID/N, as the step printing names it); false when none is shown. */
    fun tapIcon(label: String): Boolean {
        val icon = icons().firstOrNull { it.first == label }?.second ?: return false
        if (icon.isEnabled) icon.performClick() else disabledTaps += label
        settle()
        return true
    }

    private var toastsSeen = 0
    private val disabledTaps = ArrayList<String>()
    private val handedOut = ArrayList<Intent>()

    /**
     * What the step printing adds to the views' texts: the pages that pull to refresh, rating bars,
     * icons, the web pages shown and their addresses; and since the last step, the toasts shown, the taps
     * that met a disabled view and the intents handed to other apps (a link, a share chooser).
     */
    fun sinceLastStep(): String {
        val sb = StringBuilder()
        val all = views()
        all.filterIsInstance<SwipeRefreshLayout>().filter { it.isEnabled }.forEach { sb.append("  [pull ").append(idName(it)).append("]\n") }
        all.filterIsInstance<RatingBar>().forEach { sb.append("  [stars ").append(idName(it)).append("] ").append(it.rating).append(" of ").append(it.numStars).append('\n') }
        icons().forEach { (label, v) ->
            val icon = ((v as? ImageView)?.drawable ?: v.background)?.let { shadowOf(it).createdFromResId }?.takeIf { it != 0 }
                ?.let { runCatching { v.resources.getResourceEntryName(it) }.getOrNull() }
            sb.append("  [icon ").append(label).append("] ").append(v.javaClass.simpleName).append(icon?.let { " $it" } ?: "")
                .append(v.contentDescription?.let { " \"$it\"" } ?: "").append('\n')
        }
        all.filterIsInstance<WebView>().forEach { web ->
            val page = shadowOf(web).lastLoadedUrl ?: shadowOf(web).lastLoadDataWithBaseURL?.let { "(no address) " + it.data.replace(Regex("\\s+"), " ").take(120) }
            sb.append("  [web page] ").append(page).append('\n')
        }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { toast ->
            val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(Shadow.extract(toast))
                ?: (toast.view as? TextView)?.text
            sb.append("  [toast] ").append(text).append('\n')
        }
        toastsSeen = toasts.size
        disabledTaps.forEach { sb.append("  [disabled, not tapped] ").append(it).append('\n') }
        disabledTaps.clear()
        fun describe(i: Intent): String = listOfNotNull(i.action, i.dataString, i.type, i.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { "\"$it\"" },
            i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "(" + describe(it) + ")" }).joinToString(" ")
        handedOut.forEach { sb.append("  [to another app] ").append(describe(it)).append('\n') }
        handedOut.clear()
        return sb.toString()
    }

    companion object {
        private var port = 0
    }

    fun close() {
        activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // What the closing screens still post (their last frames, Compose's disposals) runs before the
        // next test's phone resets the looper: left pending, it would stop Compose's shared UI
        // dispatcher for the rest of the run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Backend.stop()
    }
}
