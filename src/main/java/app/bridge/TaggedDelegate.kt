/*
 * Adapts one class to many small roles, with the integer type picked by each constructor deciding
 * which branch an overridden method takes. Every role keeps its state in the two untyped fields
 * data and data2, and each method casts them back to the types its constructor stored. The roles
 * cover dialog callbacks, scratch-card voucher redemption, a two-level bitmap cache, Lottie
 * response parsing and frame callbacks, view point mapping, lazy view binding, an observable
 * property, Crashlytics settings and stack trace trimming, and a cross-process file lock. Calling
 * a method with an object built by a constructor for another role fails at the first cast.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.lifecycle.liveData

import com.airbnb.lottie.utils.Logger as AnimLog

import activeoffer.ResultCallback as BalanceResultObserver

import androidx.viewbinding.ViewBinding


import coil.memory.MemoryCache.Key

import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.network.FileExtension
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.base.BaseActivity
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.dialogs.LoginConfirmationDialog
import com.gardelia.korek.dialogs.SuccessDialog
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.measurement.internal.zzkp
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.huawei.location.sdm.Sdm

import com.google.firebase.crashlytics.internal.common.InstallIdProvider

import com.google.firebase.crashlytics.internal.Logger as CrashLogger

import app.listeners.FailedDialogCallback as CloseListener
import app.listeners.DialogCallback

import com.airbnb.lottie.value.LottieFrameInfo


import com.google.firebase.crashlytics.internal.network.HttpGetRequest

import com.google.firebase.crashlytics.internal.network.HttpResponse


import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.Executor
import java.util.regex.Matcher
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext
import kotlin.text.MatchResult

import locationlog.LocationLog

import lookup.TableSource

import app.main.actions.MainActivityCallback as MainResultObserver


import image.cache.CachedValue
import memorycache.StrongCache
import memorycache.StrongValue
import memorycache.WeakCache


import app.callbacks.FunctionObserver as TaggedObserver

import org.json.JSONObject

import app.prefs.PrefsMigration as AppPrefs

import profile.ProfileResponseHandler as ProfileResultObserver
import profile.deactivateProfile

import kotlin.reflect.KProperty

import com.google.firebase.crashlytics.internal.network.HttpRequestFactory

import app.announcements.RechargeScratchCardJob

import androidx.compose.runtime.saveable.SaverScope as StateScope

import sdmcallback.SdmCallback

import com.google.firebase.crashlytics.internal.settings.Settings as AppSettings
import settingsrequest.AppSettingsRequest

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy



import support.BitmapLruCache
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore

import textwatch.EditTextWatcher
import textwatch.SpanEditableFactory

import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy

import addbalance.InstallListener as VoucherListener

/** Shared implementation of several small callbacks and helpers; [type] selects the behaviour. */
class TaggedDelegate(val type: Int, z: Boolean) :
    DialogCallback, VoucherListener, MatchResult, StackTraceTrimmingStrategy,
    StrongCache, CloseListener {

    /**
     * Meaning depends on type: for example the dialog for types 1 and 16, the invalidator for 8,
     * the binding class for 9 and the file channel for 11.
     */
    var data: Any? = null
    /**
     * Second slot. It holds, for example, the cached binding for 9, the current property value for
     * 8, the lock for 11 and the LRU cache for 26.
     */
    var data2: Any? = null

    /**
     * Only type 18 sets anything here: a fresh LottieFrameInfo, with no value to return from
     * invoke. Other types leave both fields null.
     */
    constructor(type: Int) : this(type, false) {
        when (type) {
            18 -> {
                this.data = LottieFrameInfo<Any?>()
                this.data2 = null
            }
        }
    }

    /**
     * Used by createCrossProcessLock with type 11, storing the channel in data and the lock in
     * data2.
     */
    constructor(data: Any?, type: Int, data2: Any?) : this(type, false) {
        this.data = data
        this.data2 = data2
    }

    /**
     * Type 10 attaches a text watcher to the field and installs one shared editable factory on it.
     */
    constructor(editText: EditText) : this(10, false) {
        data = editText
        val watcher = EditTextWatcher(editText)
        data2 = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking, so only the first EditText built across all threads creates the
        // factory and looks up the watcher class.
        if (SpanEditableFactory.instance == null) {
            synchronized(SpanEditableFactory.lock) {
                if (SpanEditableFactory.instance == null) {
                    val factory = SpanEditableFactory()
                    try {
                        // Passing false loads the class without running its static initialiser.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            SpanEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                        // The watcher class is optional.
                    }
                    // Published only after the lookup, so other threads never see a factory before
                    // the watcher class is resolved.
                    SpanEditableFactory.instance = factory
                }
            }
        }
        // Runs for every EditText, including those built after the factory already existed.
        editText.setEditableFactory(SpanEditableFactory.instance)
    }

    constructor(measurement: zzkp) : this(6, false) {
        data2 = measurement
    }

    /**
     * Type 20 keeps the source and allocates a fresh ShortArray of 768 entries for each instance.
     */
    constructor(source: TableSource) : this(20, false) {
        data2 = source
        data = ShortArray(768)
    }

    /**
     * Type 9, used by the view binding getValue, which needs a class with a static
     * inflate(LayoutInflater) method.
     */
    constructor(bindingClass: Class<*>) : this(9, false) {
        data = bindingClass
    }

    /**
     * Type 24. The 1024 given to the middle-out fallback is the same frame limit that
     * getTrimmedStackTrace checks.
     */
    constructor(trimmers: Array<StackTraceTrimmingStrategy>) : this(24, false) {
        data = trimmers
        val middleOut = MiddleOutStrategy(1024)
        data2 = middleOut
    }

    /**
     * Type 18 again, but with a color filter that invoke and setAnimationParams hand back as the
     * constant value.
     */
    constructor(animation: SimpleColorFilter) : this(18, false) {
        data = LottieFrameInfo<Any?>()
        data2 = animation
    }

    /**
     * Type 8 observable property: data2 is the current value and data is run after each change
     * made through setValue.
     */
    constructor(initialValue: Any?, invalidator: () -> Unit) : this(8, false) {
        data = invalidator
        data2 = initialValue
    }

    /**
     * Type 26. The LRU cache gets this object as its second argument, and set sends oversized
     * bitmaps to weakCache.
     */
    constructor(maxSize: Int, weakCache: WeakCache) : this(26, false) {
        data = weakCache
        data2 = BitmapLruCache(maxSize, this)
    }

    /**
     * Type 22. The URL is kept so that parseSettings can name it in its error logs.
     */
    constructor(url: String?, requestFactory: HttpRequestFactory) : this(22, false) {
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        data2 = requestFactory
        data = url
    }

    /**
     * Type 17 exposes a java.util.regex match through Kotlin's MatchResult interface.
     */
    constructor(matcher: Matcher, input: CharSequence) : this(17, false) {
        data = matcher
        // The same match, found again through the public Regex API from where the matcher matched.
        data2 = matcher.pattern().toRegex().find(input, matcher.start())
    }

    /**
     * These five members forward to the Regex match in data2, so they only work when find returned
     * a match in the constructor.
     */
    override val range: IntRange get() = (data2 as MatchResult).range
    override val value: String get() = (data2 as MatchResult).value
    override val groups: MatchGroupCollection get() = (data2 as MatchResult).groups
    override val groupValues: List<String> get() = (data2 as MatchResult).groupValues
    override fun next(): MatchResult? = (data2 as MatchResult).next()

    /**
     * Type 15 only stores the core and the executor.
     */
    constructor(core: CrashlyticsCore, executor: Executor) : this(15, false) {
        data2 = core
        data = executor
    }

    /**
     * Type 2. data is the scratch array that mapPointsRecursive wraps as a Compose Matrix, and the
     * two ints receive getLocationInWindow's x and y.
     */
    constructor(matrixValues: FloatArray) : this(2, false) {
        data = matrixValues
        data2 = IntArray(2)
    }

    /**
     * Ignores the frame info and always returns data2, so a type 18 object acts as a Lottie value
     * callback with a constant value.
     */
    operator fun invoke(params: LottieFrameInfo<*>): Any? = data2

    fun setAnimationParams(speed: Float, forwardSpeed: Float, clipMin: Any?, clipMax: Any?, backwardSpeed: Float, startFrame: Float, endFrame: Float): Any? {
        // The LottieFrameInfo object is reused and overwritten on every call.
        val samplerParams = (data as LottieFrameInfo<Any?>).set(speed, forwardSpeed, clipMin, clipMax, backwardSpeed, startFrame, endFrame)
        // The result is the same as invoke, which is data2. The set call only refreshes the shared
        // frame info.
        return invoke(samplerParams)
    }

    /**
     * Runs the stored action before dismissing the success dialog, so the action sees the dialog
     * still showing.
     */
    override fun onClose() {
        (data as () -> Unit).invoke()
        (data2 as SuccessDialog).dismiss()
    }

    /**
     * Type 1 dismisses and then runs the follow-up action, type 16 only dismisses, and every other
     * type closes the login dialog held in data2.
     */
    override fun onCancel() {
        when (type) {
            1 -> {
                (data as ConfirmationDialog).dismiss()
                (data2 as () -> Unit).invoke()
            }

            // Cancelling profile deactivation only closes the dialog, and no request is made.
            16 -> {
                (data as ConfirmationDialog).dismiss()
            }

            else -> {
                (data2 as LoginConfirmationDialog).dismiss()
            }
        }
    }

    /**
     * The branches match onCancel's type codes, but confirming starts the real action.
     */
    override fun onConfirm() {
        when (type) {
            16 -> {
                (data as ConfirmationDialog).dismiss()
                // The deactivation request below only runs while the fragment is attached to an
                // activity. Otherwise the dialog just closes.
                val profileFragment = data2 as ProfileFragment
                if (profileFragment.activity != null) {
                    val model = profileFragment.viewModel
                    val jobs = model.jobs
                    // Any deactivation already in flight is cancelled and replaced, so only the
                    // newest request keeps running under this key.
                    val previousJob = jobs.get("deactivateProfile") as Job?
                    previousJob?.cancel(null)
                    jobs.put("deactivateProfile", Job())
                    // postValue is used here, which also works off the main thread. The voucher
                    // branch uses setValue instead.
                    model.loadingState.postValue(true)
                    val job = jobs.get("deactivateProfile") as Job?
                    var context: CoroutineContext? = null
                    if (job != null) {
                        // The stored Job becomes the parent of the coroutine, so cancelling it
                        // later stops this request.
                        context = Dispatchers.IO + (job as Job)
                    }
                    // If no job is stored, the work runs on Dispatchers.IO alone.
                    if (context == null) {
                        context = Dispatchers.IO
                    }
                    // The liveData builder runs the block on IO with the view model's exception
                    // handler. The 5000 ms timeout keeps it running that long after the last
                    // observer leaves before it is cancelled.
                    val liveData = liveData(context + model.exceptionHandler, 5000L) {
                        deactivateProfile(model, model.mainRepository)
                    }
                    liveData.observe(
                        profileFragment.viewLifecycleOwner,
                        TaggedObserver(23, ProfileResultObserver(profileFragment, 3))
                    )
                }
            }

            // Same steps as the type 1 cancel path: dismiss, then run the action.
            1 -> {
                (data as ConfirmationDialog).dismiss()
                (data2 as () -> Unit).invoke()
            }

            else -> {
                // Every other type logs the user out: it opens the welcome screen, finishes the
                // current activity, rewrites the stored identity and closes the login dialog.
                val activity = data as BaseActivity<*>
                val intent = Intent(activity, WelcomeActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
                // Reset the stored user id, user type and session id.
                AppPrefs.preferences.edit().putString("com.gardelia.korek.pref_user_id_key", "76142DE2-5512-4CA1-8793-054D98E0A272").apply()
                // Each edit is applied separately and asynchronously, so these three writes do not
                // land as one change.
                AppPrefs.preferences.edit().putInt("com.gardelia.korek.pref_user_type_key", 3).apply()
                AppPrefs.preferences.edit().putString("com.gardelia.korek.pref_session_id_key", "").apply()
                (data2 as LoginConfirmationDialog).dismiss()
            }
        }
    }

    /**
     * Type 5 redeems from the add-balance screen, and every other type from the main activity.
     * Both build a request from a phone number and the voucher.
     */
    override fun redeemVoucher(voucherNumber: String) {
        when (type) {
            5 -> {
                val sheet = data as RechargeScratchCardBottomSheet
                // The phone number passed to the sheet wins. Otherwise the stored logged-in number
                // is used, and an empty string if neither exists.
                val phoneNumber = sheet.arguments?.getString("arg_phone_number")
                    ?: AppPrefs.preferences.getString("com.gardelia.korek.pref_logged_in_number", "").orEmpty()
                val request = RechargeScratchCardReq(phoneNumber, voucherNumber)
                val fragment = data2 as AddBalanceFragment
                // The progress indicator is shown before the sheet closes, so the screen shows
                // progress while the request runs.
                fragment.showProgress(true)
                sheet.dismiss()
                val liveData = fragment.viewModel.rechargeScratchCard(request)
                // The result is observed on the fragment's view lifecycle, so it stops when the
                // view is destroyed.
                liveData.observe(fragment.viewLifecycleOwner, TaggedObserver(6, BalanceResultObserver(fragment, 1, sheet)))
            }

            else -> {
                val msisdn = AppPrefs.preferences.getString("com.gardelia.korek.pref_logged_in_number", "").orEmpty()
                val request = RechargeScratchCardReq(msisdn, voucherNumber)
                val activity = data as MainActivity
                // Set before the request starts, so the view model knows to fetch line data
                // afterwards.
                activity.viewModel.shouldGetLineData = true
                (data2 as RechargeScratchCardBottomSheet).dismiss()
                val model = activity.viewModel
                // Any null field is replaced by an empty string, so the job always receives
                // non-null values.
                val requestCopy = RechargeScratchCardReq(request.msisdn ?: "", request.voucherNumber ?: "")
                // The jobs map is keyed by the request class's simple name, so a new redemption
                // cancels one still in flight.
                val key = RechargeScratchCardReq::class.simpleName
                val jobs = model.jobs
                if (key != null) {
                    val previousJob = jobs.get(key) as Job?
                    previousJob?.cancel(null)
                    jobs.put(key, Job())
                }
                // setValue must be called on the main thread, which holds here because this runs
                // from the sheet's callback.
                model.loadingState.setValue(true)
                val job = jobs.get(key) as Job?
                var context: CoroutineContext? = null
                if (job != null) {
                    context = Dispatchers.IO + (job as Job)
                }
                if (context == null) {
                    context = Dispatchers.IO
                }
                // Same pattern as profile deactivation: IO, the per-key parent job, the exception
                // handler and a 5000 ms idle timeout.
                val liveData = liveData<Any?>(context + model.exceptionHandler, 5000L) {
                    with(RechargeScratchCardJob(key.orEmpty(), requestCopy, model, model.mainRepository)) { execute() }
                }
                liveData.observe(activity, TaggedObserver(20, MainResultObserver(activity, 16)))
            }
        }
    }

    /**
     * Reads only the strong LRU layer and copies the entry into a CachedValue. A miss returns
     * null.
     */
    override fun get(key: Key): CachedValue? {
        val value = (data2 as BitmapLruCache).get(key)
        return if (value != null) CachedValue(value.bitmap, value.extras) else null
    }

    /**
     * A bitmap fits the strong cache only if its byte size is at most the cache's maximum size.
     * For a 4 MB maximum, a 6 MB bitmap skips it.
     */
    override fun set(key: Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        val data2 = data2 as BitmapLruCache
        if (size <= data2.maxSize()) {
            data2.put(key, StrongValue(bitmap, extras, size))
        } else {
            // Any older strong entry under the key is removed first, so a lookup through get
            // cannot return a stale bitmap after the weak cache takes over.
            data2.remove(key)
            val data = data as WeakCache
            data.set(key, bitmap, extras, size)
        }
    }

    /**
     * Levels of 40 and above, Android's background level and higher, clear the whole cache. Levels
     * 10 to 19 halve it, so 8 MB is trimmed to 4 MB. Other levels, such as 20 or 5, do nothing.
     */
    override fun onTrimMemory(level: Int) {
        val data2 = data2 as BitmapLruCache
        if (level >= 40) {
            data2.evictAll()
        } else if (level in 10..19) {
            data2.trimToSize(data2.size() / 2)
        }
    }

    /**
     * Picks zip, gzip or plain JSON from the content type or the URL's extension. It writes the
     * stream to a temp cache file when a cache is available and font is non-null, then promotes
     * that file once parsing succeeds.
     */
    @Throws(IOException::class)
    fun parseSlice(context: Context, drawable: String, sliceList: InputStream, method: String?, font: String?): com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition> {
        // A missing content type is treated as JSON.
        val str = method ?: "application/json"
        val cache = data as AnimationCache?
        val comp: com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>
        val cacheStrategy: FileExtension

        // Only the part before the first question mark is checked, so "a.lottie?v=1" counts as zip
        // even if the content type is JSON.
        if (str.contains("application/zip") || str.contains("application/x-zip") || str.contains("application/x-zip-compressed") || drawable.split("?")[0].endsWith(".lottie")) {
            AnimLog.debug("Handling zip response.")
            cacheStrategy = FileExtension.ZIP
            comp = if (font != null && cache != null) {
                val file = cache.writeTempFile(drawable, sliceList, cacheStrategy)
                // When cached, the composition is read back from the temp file, and the URL is
                // passed as the cache key. Otherwise the network stream is parsed directly with no
                // key.
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), drawable)
            } else {
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(sliceList), null)
            }
        } else if (str.contains("application/gzip") || str.contains("application/x-gzip") || drawable.split("?")[0].endsWith(".tgs")) {
            AnimLog.debug("Handling gzip response.")
            cacheStrategy = FileExtension.GZIP
            comp = if (font != null && cache != null) {
                val file = cache.writeTempFile(drawable, sliceList, cacheStrategy)
                LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), drawable)
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(sliceList), null)
            }
        } else {
            AnimLog.debug("Received json response.")
            cacheStrategy = FileExtension.JSON
            comp = if (font != null && cache != null) {
                val file = cache.writeTempFile(drawable, sliceList, cacheStrategy)
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), drawable)
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(sliceList, null)
            }
        }

        // The temp file is kept under its final name only when parsing produced a composition. On
        // failure it keeps its temp name.
        if (font != null && comp.value != null && cache != null) {
            val extension = AnimationCache.fileNameFor(drawable, cacheStrategy, true)
            val path = File(cache.parentDir(), extension)
            val oldPath = path.absolutePath
            // Stripping ".temp" turns the temp name into the final cache file name.
            val newPath = oldPath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = path.renameTo(newFile)
            AnimLog.debug("Copying temp file to real file (${newFile})")
            // A failed rename is only logged, and the composition is still returned.
            if (!renamed) {
                AnimLog.warning("Unable to rename cache file ${path.absolutePath} to ${newFile.absolutePath}.")
            }
        }

        return comp
    }

    /**
     * Does nothing if no listener is registered, and logs an error if no sdm object exists.
     */
    fun stopSdm() {
        val listener = data as SdmCallback?
        if (listener == null) {
            LocationLog.logInfo("SdmWrapper", "no need stop")
            return
        }
        val sdm = data2 as Sdm?
        if (sdm == null) {
            LocationLog.logError("SdmWrapper", "no sdm to stop")
            return
        }
        // Message 2 carrying the listener is posted only when the handler exists and thread g is
        // still alive.
        if (sdm.c != null) {
            val thread = sdm.g
            if (thread != null && thread.isAlive) {
                val handler = sdm.c
                handler.obtainMessage(2, listener).sendToTarget()
            }
        }
        sdm.f.quitSafely()
        sdm.f = null
        // Clearing the listener makes a second call return early with "no need stop".
        data = null
        LocationLog.logInfo("SdmWrapper", "sdm stop success")
    }

    /**
     * Releases the lock before closing its channel. An IOException is logged and then ignored.
     */
    fun release() {
        try {
            val fileLock = data2 as FileLock
            fileLock.release()
            val fileChannel = data as FileChannel
            fileChannel.close()
        } catch (ioException: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ioException)
        }
    }

    /**
     * Resets a matrix over points, then applies every ancestor's transform to it through
     * mapPointsRecursive.
     */
    fun b(view: View, points: FloatArray) {
        Matrix(points).reset()
        mapPointsRecursive(view, points)
    }

    /**
     * Recurses to the top View first, so the root's transforms are applied before each child's
     * scroll, position and own matrix on the way back down.
     */
    fun mapPointsRecursive(view: View, points: FloatArray) {
        val parentView = view.parent
        val data = data as FloatArray
        if (parentView is View) {
            mapPointsRecursive(parentView, points)
            // Scroll offsets are negated, so content scrolled by 30 px shifts the points by -30.
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            Matrix(data).reset()
            Matrix(data).translate(scrollX, scrollY)
            // Combines the translation built in the scratch array with the points matrix, then
            // copies the result back into points for the next step.
            Matrix(data).timesAssign(Matrix(points)); data.copyInto(points)

            val x = view.left.toFloat()
            val y = view.top.toFloat()
            Matrix(data).reset()
            Matrix(data).translate(x, y)
            Matrix(data).timesAssign(Matrix(points)); data.copyInto(points)
        } else {
            // The top View has no View parent, so its position comes from its location in the
            // window instead of its left and top.
            val location = data2 as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            Matrix(data).reset()
            Matrix(data).translate(scrollX, scrollY)
            Matrix(data).timesAssign(Matrix(points)); data.copyInto(points)

            Matrix(data).reset()
            Matrix(data).translate(location[0].toFloat(), location[1].toFloat())
            Matrix(data).timesAssign(Matrix(points)); data.copyInto(points)
        }

        val matrix = view.matrix
        // The view's own transform, such as scale or rotation, is applied only when it is not the
        // identity.
        if (!matrix.isIdentity) {
            Matrix(data).setFrom(matrix)
            Matrix(data).timesAssign(Matrix(points)); data.copyInto(points)
        }
    }

    /**
     * Inflates the binding on first access through the class's static inflate method, makes its
     * root the content view and caches it. Later reads return the cache without inflating again.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewBinding> getValue(thisRef: Activity, property: KProperty<*>): T {
        val binding = data2 as T?
        if (binding == null) {
            // Needs the activity's layout inflater, so the first read has to come after the
            // activity is attached.
            val result = (data as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, thisRef.layoutInflater)
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type T of android.viewbinding.library.activity.ActivityViewBindingDelegate"
                )
            val viewBinding = result as T
            thisRef.setContentView(viewBinding.root)
            data2 = viewBinding
            return viewBinding
        }
        return binding
    }

    fun getValue(property: KProperty<*>): Any? {
        return data2
    }

    /**
     * The invalidator runs only when the new value differs by equals. Setting the same value again
     * triggers nothing.
     */
    fun setValue(property: KProperty<*>, value: Any?) {
        if (data2 != value) {
            data2 = value
            (data as Function0<*>).invoke()
        }
    }

    /**
     * Hands saving over to the two-argument function held in data.
     */
    fun save(scope: StateScope, value: Any?): Any? {
        return (data as Function2<StateScope, Any?, Any?>).invoke(scope, value)
    }

    /**
     * Logs the status and returns the parsed body, or null on a failed status or malformed JSON.
     */
    fun parseSettings(response: HttpResponse): JSONObject? {
        val (statusCode, jsonString) = response.code() to response.body()
        val logger = CrashLogger.getLogger()
        logger.d("Settings response code was: $statusCode")

        val requestUrl = data as String
        // Only 200 to 203 count as success, e.g. 204 yields null. e() logs at Android's error priority.
        if (statusCode !in 200..203) {
            val message = "Settings request failed; (status: $statusCode) from $requestUrl"
            logger.e(message)
            return null
        }

        // The raw body is logged on a parse failure, and the method returns null instead of
        // throwing.
        return try {
            JSONObject(jsonString)
        } catch (e: Exception) {
            logger.e("Failed to parse settings JSON from $requestUrl", e)
            logger.e("Settings response $jsonString", null)
            null
        }
    }

    /**
     * Traces of up to 1024 frames are returned unchanged. Each trimmer receives the original
     * trace, and the loop stops at the first result of 1024 or fewer.
     */
    override fun getTrimmedStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) return stackTrace

        val data = data as Array<StackTraceTrimmingStrategy>
        var result = stackTrace
        for (trimmer in data) {
            if (result.size <= 1024) break
            result = trimmer.getTrimmedStackTrace(stackTrace)
        }

        // For example, 1500 frames that no trimmer brings under 1024 are cut by the middle-out
        // strategy as a last step.
        return if (result.size > 1024) (data2 as MiddleOutStrategy).getTrimmedStackTrace(result) else result
    }

    companion object {

        /**
         * Blocks until this process holds an exclusive lock on a file in the app's files
         * directory, and returns a type 11 delegate whose release undoes it.
         */
        @JvmStatic
        fun createCrossProcessLock(context: Context): TaggedDelegate? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            val failure: Throwable = try {
                // Get a file channel for the .lock file
                fileChannel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // FileChannel.lock waits until no other process holds the lock.
                fileLock = fileChannel.lock()
                return TaggedDelegate(fileChannel, 11, fileLock)
            } catch (e: IOException) {
                e
            } catch (e: Error) {
                // Errors and overlapping-lock exceptions are caught as well, so any such failure
                // returns null instead of crashing.
                e
            } catch (e: OverlappingFileLockException) {
                e
            }

            // Everything acquired before the failure is released or closed, ignoring further
            // errors, so no open channel is left behind.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", failure)
            fileLock?.let {
                try {
                    it.release()
                } catch (ioException: IOException) {
                    // Ignore.
                }
            }
            fileChannel?.let {
                try {
                    it.close()
                } catch (ioException: IOException) {
                    // Ignore.
                }
            }
            return null
        }

        /**
         * Only non-empty instance ids are added. An empty or null id leaves the "instance" key
         * out.
         */
        @JvmStatic
        fun buildEventParams(request: AppSettingsRequest): HashMap<String?, String?> {
            val hashMap: HashMap<String?, String?> = HashMap()
            hashMap.set("build_version", request.buildVersion)
            hashMap.set("display_version", request.displayVersion)
            hashMap.set("source", Integer.toString(request.source))
            val instance: String? = request.instanceId
            if (!TextUtils.isEmpty(instance)) {
                hashMap.set("instance", instance)
            }
            return hashMap
        }

        @JvmStatic
        fun addCrashlyticsHeaders(request: HttpGetRequest, appData: AppSettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.4.3")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appData.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion)
            putHeader(
                request,
                "X-CRASHLYTICS-INSTALLATION-ID",
                (appData.installIdProvider as InstallIdProvider).installIds.crashlyticsInstallId
            )
        }

        @JvmStatic
        fun putHeader(request: HttpGetRequest, key: String, value: String?) {
            // Null values are skipped, so the request never gets a header without a value.
            if (value != null) {
                request.header(key, value)
            }
        }
    }
}
