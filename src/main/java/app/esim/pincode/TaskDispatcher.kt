/*
 * One class implements several unrelated callback interfaces, and the strategy given at
 * construction picks how each method behaves. getBuildInfo reads app or device facts from a
 * Context. apply runs a transport database query, checks a cursor, or encodes a crash report.
 * readModel parses crash-report JSON objects into model types; strategy 3 builds a
 * TaskDispatcher(5) for nested frames. onAutoInit starts analytics components under CrashGuard,
 * and registerComponents builds Firebase components. In each method, any strategy not matched by
 * one of its branches falls to that method's else branch.
 */
package app.esim.pincode

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import androidx.core.splashscreen.SplashScreen
import app.crypto.AppEventsRunnable
import app.crypto.AppEventsTracker
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import crashmodel.BinaryImageInfo
import crashmodel.BinaryImageModel
import crashmodel.CrashReportCharsets
import crashmodel.FileContentsModel
import crashmodel.ThreadFrameList
import crashmodel.ThreadModel
import analytics.deprecation.DeprecatedEventFilter
import featuremanager.ScreenKeepCondition
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import instrument.AppEventsInstrumenter
import jsonparsers.JsonParsers
import logging.ActivityLogger
import persistence.TokenListener
import priority.PriorityCodec
import results.TaskResult
import sdk.FacebookSdkInternal
import app.internal.SessionComponent
import app.internal.SessionSubscriber
import app.internal.TaggedHolder
import transform.AutoInitListener
import transport.TransportEventBuilder
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList

/**
 * The same instance can be called through any of these interfaces, so a strategy meant for one
 * method still takes the else branch of every other method that does not test it.
 */
class TaskDispatcher(@JvmField val strategy: Int) : OnFailureListener, TokenListener<Any, Any>,
    ComponentFactory<Any>, AutoInitListener<Any, Any>, SuccessContinuation<TaskResult, Any?>,
    SplashScreen.KeepOnScreenCondition, ScreenKeepCondition {

    /**
     * Strategies 16 and 17 give targetSdkVersion and minSdkVersion as decimal text, or an empty
     * string when applicationInfo is null.
     */
    fun getBuildInfo(context: Context): String {
        when (strategy) {
            16 -> {
                val applicationInfo = context.applicationInfo
                return applicationInfo?.targetSdkVersion?.toString() ?: ""
            }
            17 -> {
                val applicationInfo = context.applicationInfo
                return applicationInfo?.minSdkVersion?.toString() ?: ""
            }
            18 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The feature checks run in this order, so a device that reports both television
                // and watch yields "tv". "embedded" is checked only from API 26; a device matching
                // none of these yields an empty string.
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                // The installer name is null when the package manager records no installer for
                // this package; that case returns an empty string without calling the registrar.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    /**
     * Strategy 6 expects a SQLiteDatabase, 7 expects a Cursor, and any other value expects a
     * CrashReportCharsets; a wrong input type throws ClassCastException.
     */
    override fun apply(input: Any): Any {
        when (strategy) {
            6 -> {
                // The join returns each transport context that has at least one row in events, and
                // distinct removes the duplicates that several events would produce.
                val cursor =
                    (input as SQLiteDatabase).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                val contexts = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = TransportEventBuilder.builder()
                        // Column indices follow the SELECT order: 0 is _id, which is not read; 1
                        // is backend_name, 2 is priority and 3 is extras.
                        builder.G(cursor.getString(1))
                        val priority = cursor.getInt(2)
                        // The stored integer priority is turned back into a priority value by
                        // PriorityCodec.fromValue.
                        builder.d = PriorityCodec.fromValue(priority)
                        val string = cursor.getString(3)
                        // extras is stored as Base64 text; a null column stays null instead of
                        // being decoded.
                        builder.c = if (string == null) null else Base64.decode(string, 0)
                        contexts.add(builder.l())
                    }
                } finally {
                    // The finally block closes the cursor even when a row throws during reading.
                    cursor.close()
                }
                return contexts
            }
            // True when the cursor has at least one row. This branch does not close the cursor, so
            // the caller keeps ownership of it.
            7 -> return (input as Cursor).count > 0
            else -> {
                val report = input as CrashReportCharsets
                // The JSON text from JsonParsers.encoder is returned as UTF-8 bytes.
                return JsonParsers.encoder.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    @Throws(IOException::class)
    fun readModel(jsonReader: JsonReader): Any {
        // Starting text of the missing-field list. The list stays empty when every required field
        // was seen, and that empty list is the success test.
        var str = ""
        when (strategy) {
            1 -> {
                jsonReader.beginObject()
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "arch" -> {
                            arch = jsonReader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            }
                        }
                        "libraryName" -> {
                            libraryName = jsonReader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }
                        "buildId" -> {
                            buildId = jsonReader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }
                        else -> {
                            // Skipping unknown names lets extra fields pass without breaking the
                            // parse.
                            jsonReader.skipValue()
                        }
                    }
                }
                jsonReader.endObject()
                var missing = if (arch == null) " arch" else str
                // Example: an object with arch and buildId but no libraryName gives "
                // libraryName", and the message "Missing required properties: libraryName".
                if (libraryName == null) {
                    missing += " libraryName"
                }
                if (buildId == null) {
                    missing = android.support.v4.media.b_2.q(missing, " buildId")
                }
                if (missing.isEmpty()) {
                    return BinaryImageModel(arch!!, libraryName!!, buildId!!)
                }
                throw IllegalStateException("Missing required properties:$missing")
            }
            2 -> {
                jsonReader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "filename" -> {
                            filename = jsonReader.nextString()
                            if (filename == null) {
                                throw NullPointerException("Null filename")
                            }
                        }
                        "contents" -> {
                            // contents arrives as Base64 text and is kept as the decoded bytes.
                            contents = Base64.decode(jsonReader.nextString(), 2)
                            if (contents == null) {
                                throw NullPointerException("Null contents")
                            }
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // Example: a filename with no contents key gives " contents" and an
                // IllegalStateException.
                var missing = if (filename == null) " filename" else str
                if (contents == null) {
                    missing += " contents"
                }
                if (missing.isEmpty()) {
                    return FileContentsModel(filename!!, contents!!)
                }
                throw IllegalStateException("Missing required properties:$missing")
            }
            3 -> {
                jsonReader.beginObject()
                var frames: ThreadFrameList? = null
                var name: String? = null
                var importance: Int? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "name" -> {
                            name = jsonReader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "importance" -> {
                            // importance is read as an int. A missing key leaves it null, and it
                            // is then reported as missing.
                            importance = jsonReader.nextInt()
                        }
                        "frames" -> {
                            // Frames are parsed with a TaskDispatcher(5), whose readModel reaches
                            // the else branch and calls JsonParsers.parseFrame.
                            frames = JsonParsers.parseArray(
                                jsonReader,
                                TaskDispatcher(5)
                            )
                        }
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                var missing = if (name == null) " name" else str
                if (importance == null) {
                    missing += " importance"
                }
                if (frames == null) {
                    missing = android.support.v4.media.b_2.q(missing, " frames")
                }
                if (missing.isEmpty()) {
                    return ThreadModel(name!!, importance!!, frames)
                }
                throw IllegalStateException("Missing required properties:$missing")
            }
            4 -> {
                jsonReader.beginObject()
                var baseAddress: Long? = null
                var size: Long? = null
                var name: String? = null
                var uuid: String? = null
                while (jsonReader.hasNext()) {
                    val nextName = jsonReader.nextName()
                    when (nextName) {
                        "baseAddress" -> {
                            baseAddress = jsonReader.nextLong()
                        }
                        "size" -> {
                            size = jsonReader.nextLong()
                        }
                        "name" -> {
                            name = jsonReader.nextString()
                            if (name == null) {
                                throw NullPointerException("Null name")
                            }
                        }
                        "uuid" -> uuid =
                            String(Base64.decode(jsonReader.nextString(), 2), CrashReportCharsets.UTF_8)
                        else -> jsonReader.skipValue()
                    }
                }
                jsonReader.endObject()
                // uuid is not checked here, so an object without it still builds a BinaryImageInfo
                // with a null uuid. baseAddress, size and name are the required fields.
                var missing = if (baseAddress == null) " baseAddress" else str
                if (size == null) {
                    missing += " size"
                }
                if (name == null) {
                    missing = android.support.v4.media.b_2.q(missing, " name")
                }
                if (missing.isEmpty()) {
                    return BinaryImageInfo(
                        baseAddress!!,
                        size!!,
                        name!!,
                        uuid
                    )
                }
                throw IllegalStateException("Missing required properties:$missing")
            }
            else -> return JsonParsers.parseFrame(jsonReader)
        }
    }

    /**
     * Each branch starts its component only when enabled and when CrashGuard does not already mark
     * it as crashing. Any Throwable goes to CrashGuard.handleThrowable instead of escaping.
     */
    override fun onAutoInit(enabled: Boolean) {
        // Strategies 21 and 23 submit AppEventsRunnable(17) and AppEventsRunnable(6) to the
        // FacebookSdk executor; 22 starts ActivityLogger, 24 loads DeprecatedEventFilter, and
        // every other value starts AppEventsTracker.
        when (strategy) {
            21 -> if (enabled && !CrashGuard.isObjectCrashing(FacebookSdkInternal::class.java)) {
                try {
                    // The inner catch swallows any Exception from getting the executor or
                    // submitting the task. Only a Throwable that is not an Exception reaches
                    // CrashGuard.handleThrowable.
                    try {
                        FacebookSdk.getExecutor()
                            .execute(AppEventsRunnable(17))
                    } catch (e: Exception) {
                        // Ignored.
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(th, FacebookSdkInternal::class.java)
                }
            }
            22 -> if (enabled) {
                if (!CrashGuard.isObjectCrashing(ActivityLogger::class.java)) {
                    try {
                        // The flag is set before start runs, so it is already true while start
                        // runs and stays true if start throws.
                        ActivityLogger.enabled = true
                        ActivityLogger.start()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(th, ActivityLogger::class.java)
                    }
                }
            }
            23 -> if (enabled) {
                if (!CrashGuard.isObjectCrashing(AppEventsInstrumenter::class.java)) {
                    try {
                        val runnable = AppEventsRunnable(6)
                        try {
                            FacebookSdk.getExecutor().execute(runnable)
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(th, AppEventsInstrumenter::class.java)
                    }
                }
            }
            24 -> if (enabled) {
                if (!CrashGuard.isObjectCrashing(DeprecatedEventFilter::class.java)) {
                    try {
                        DeprecatedEventFilter.enabled = true
                        // The flag is set before loadDeprecatedEvents runs, so it stays true if
                        // loading throws.
                        DeprecatedEventFilter.loadDeprecatedEvents()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(th, DeprecatedEventFilter::class.java)
                    }
                }
            }
            else -> if (enabled) {
                if (!CrashGuard.isObjectCrashing(AppEventsTracker::class.java)) {
                    try {
                        // As in the other branches, enabling comes first and start follows under
                        // the same CrashGuard check.
                        AppEventsTracker.enabled.set(true)
                        AppEventsTracker.start()
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(th, AppEventsTracker::class.java)
                    }
                }
            }
        }
    }

    override fun registerComponents(componentContainer: ComponentContainer): Any {
        when (strategy) {
            9 -> {
                // Strategy 9 gathers every SessionSubscriber registered in the container and pairs
                // them with one shared TaggedHolder.
                val subscribers = componentContainer
                    .setOf(Qualified.unqualified(SessionSubscriber::class.java))
                // Lazily creates the shared holder with double-checked locking.
                var taggedHolder = TaggedHolder.instance
                if (taggedHolder == null) {
                    synchronized(TaggedHolder::class.java) {
                        // The value is read again under the lock, so a thread that waited here
                        // uses the holder another thread just stored instead of creating a second
                        // one.
                        taggedHolder = TaggedHolder.instance
                        if (taggedHolder == null) {
                            taggedHolder = TaggedHolder(0)
                            TaggedHolder.instance = taggedHolder
                        }
                    }
                }
                return SessionComponent(subscribers, taggedHolder)
            }
            // Strategies 14, 15, 20 and 26, and every other value, each pass the container to a
            // different registrar.
            14 -> return FirebaseSessionsRegistrar.a(componentContainer)
            15 -> return DatabaseRegistrar.a(componentContainer)
            20 -> return TransportRegistrar.a(componentContainer)
            26 -> return AbtRegistrar.a(componentContainer)
            else -> return FirebaseDynamicLinkRegistrar.a(componentContainer)
        }
    }

    /**
     * The incoming TaskResult is not read, whatever the strategy.
     */
    override fun then(task: TaskResult): Task<Any?> {
        return Tasks.e(null)
    }

    override fun onFailure(exc: Exception) {
        // Failures are ignored.
    }

    override fun shouldKeepOnScreen(): Boolean {
        // Returning false means this condition never holds the splash screen on screen.
        return false
    }
}
