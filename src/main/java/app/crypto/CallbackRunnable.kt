package app.crypto

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import android.view.View
import android.widget.EditText

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.e0_2
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.strictmode.Violation
import androidx.window.layout.c0_2
import androidx.window.layout.v_2

import appevents.AppIdPair
import appevents.EventBatch
import appevents.EventLogger
import appevents.EventPersistence
import appevents.EventQueue
import appevents.FlushCause
import appevents.FlushMode
import appevents.LoggedEvent

import attribution.AttributionIdsReader

import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection
import com.gardelia.korek.components.AdvanceDrawerLayout
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.qrReader.QrCodeActivity
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R
import com.google.android.material.datepicker.k0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.location.HWLocation
import com.huawei.hms.locationSdk.x_2
import com.skydoves.powermenu.AbstractPowerMenu

import components.DeferredProvider
import components.LazyProviderSet

import concurrent.Completer

import device.DeviceInfo

import events.GraphEventParams
import events.GraphEventType

import executors.TaskFuture
import executors.ThreadSettings

import futures.BaseFuture

import gateway.EventForwarder
import gateway.EventType
import gateway.EventsGateway

import inject.Provider
import inject.ProviderHandler

import intents.IntentHandler

import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import logging.Logging

import org.json.JSONException
import org.json.JSONObject

import reports.ReportSender

import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard

import com.google.zxing.Result as ScanResult

import scheduling.DeliveryPriority

import settings.EventSettings

import startup.AsyncHandlers
import startup.StartupTask

import tracking.InputViewTracker

import transport.DefaultTransport
import transport.TransportService

import utils.Lists

/**
 * One Runnable serves many callbacks: kind picks the branch, and target and argument are cast to
 * the types that branch expects. A mismatched pair fails with ClassCastException when run, and any
 * kind above 28 falls to the input-tracking branch.
 */
class CallbackRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {

    /**
     * Kind 4 needs only the token manager, so the argument is left null.
     */
    constructor(tokenManager: AccessTokenManager) : this(tokenManager, 4, null)

    override fun run() {
        when (kind) {
            4 -> (target as AccessTokenManager).a()
            0 -> {
                val manager = target as BillingClientWrapper
                val queryRunnable = argument as Runnable
                // Returns without work once CrashGuard has disabled this class, and Throwables
                // below are reported to it rather than thrown.
                if (CrashGuard.isObjectCrashing(BillingClientWrapper::class.java)) return
                try {
                    // A copy of the history is passed, so later changes to manager.purchaseHistory
                    // do not affect this query.
                    val items = ArrayList(manager.purchaseHistory)
                    manager.queryDetailsFor(items, queryRunnable)
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(th, BillingClientWrapper::class.java)
                }
            }
            12 -> x_2.a(target as x_2, argument as HWLocation)
            1 -> e0_2.a(target as AndroidComposeViewAccessibilityDelegateCompat, argument as LongSparseArray<*>?)
            13 -> {
                val pending = target as DeferredProvider<Any?>
                val instance = argument as Provider<Any?>
                // This check runs before the lock is taken, so a second provide() is refused only
                // once the first has set the delegate.
                if (pending.delegate !== DeferredProvider.NOT_PROVIDED) throw IllegalStateException("provide() can be called only once.")
                val handler: ProviderHandler<Any?>?
                synchronized(pending) {
                    handler = pending.pendingHandler
                    pending.pendingHandler = null
                    pending.delegate = instance
                }
                handler!!.handle(instance)
            }
            2 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface?)
            3 -> {
                val holder = target as v_2
                val state = argument as c0_2
                holder.c.accept(state)
            }
            5 -> {
                val appId = argument as String
                val context = target as Context
                // Skipped entirely while CrashGuard has disabled the SDK class.
                if (CrashGuard.isObjectCrashing(FacebookSdk)) return
                try {
                    val identifiers = AttributionIdsReader.read(context)
                    val preferences =
                        context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    val pingKey = "ping$appId"
                    val lastPing = preferences.getLong(pingKey, 0)
                    var attributionParameters: JSONObject?
                    try {
                        attributionParameters = GraphEventParams.build(
                            GraphEventType.MOBILE_INSTALL_EVENT,
                            identifiers,
                            DeviceInfo.anonymousId(context),
                            FacebookSdk.g(context),
                            context
                        )
                    } catch (e: JSONException) {
                        // The JSON failure is wrapped, then handled by the outer catch like any
                        // other Exception.
                        throw FacebookException("An error occurred while publishing install.", e)
                    }
                    // For example, appId "123" gives the path "123/activities".
                    val publishUrl = java.lang.String.format("%s/activities", appId)
                    val publishRequest = GraphRequest.Companion.h(null, publishUrl, attributionParameters, null)
                    // The install is published only while no ping time is stored. The time is
                    // written only when response.c is null, so any other outcome is retried on a
                    // later run.
                    if (lastPing == 0L) {
                        val response: GraphResponse = publishRequest.c()
                        if (response.c == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    }
                } catch (e: Exception) {
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(th, FacebookSdk)
                }
            }
            6 -> {
                val callbacks = target as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                val batch = argument as GraphRequestBatch
                val arrayList = callbacks
                // Per-request callbacks all run before any batch-level callback sees the batch.
                for (pair in arrayList) {
                    pair.first.b(pair.second)
                }
                val iterator2: Iterator<*> = batch.d.iterator()
                while (iterator2.hasNext()) {
                    (iterator2.next() as GraphRequestBatch.Callback).b(batch)
                }
            }
            7 -> (target as GraphRequestBatch.OnProgressCallback).a()
            8 -> {
                val holder = target as com.google.android.material.datepicker.i_2
                val str = argument as String
                val textInputLayout = holder.a
                val context2 = textInputLayout.context
                val invalidFormatString = context2.getString(R.string.mtrl_picker_invalid_format)
                val format = java.lang.String.format(
                    context2.getString(R.string.mtrl_picker_invalid_format_use),
                    `str`.replace(' ', '\u00A0')
                )
                val context3 = textInputLayout.context
                val string = context3.getString(R.string.mtrl_picker_invalid_format_example)
                val timeInMillis = k0_2.f().timeInMillis
                val date = Date(timeInMillis)
                // The example uses the same formatter as the field, applied to k0_2.f()'s time.
                val format2 = holder.b.format(date)
                textInputLayout.error =
                    "$invalidFormatString\n$format\n" + java.lang.String.format(
                        `string`,
                        format2.replace(
                            ' ',
                            '\u00A0'
                        )
                    )
                // Runs after the error text is set.
                holder.a()
            }
            9 -> {
                val passIntent = argument as Intent
                IntentHandler.handle(passIntent)
            }
            10 -> {
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                try {
                    // Success and failure both settle the same source, so waiters never hang on an
                    // exception.
                    taskCompletionSource.b((target as FirebaseMessaging).a())
                } catch (e2: Exception) {
                    taskCompletionSource.a(e2)
                }
            }
            11 -> {
                val taskCompletionSource2 = argument as TaskCompletionSource<Any?>
                val messagingTask = target as com.google.firebase.messaging.k_2
                try {
                    taskCompletionSource2.b(messagingTask.b())
                } catch (e3: Exception) {
                    taskCompletionSource2.a(e3)
                }
            }
            14 -> {
                val providerSet = target as LazyProviderSet<Any?>
                val provider = argument as Provider<Any?>
                // The null check and the add share one lock with whoever fills values. Without it,
                // a provider could be queued after the pending list was drained and never be
                // resolved.
                synchronized(providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(provider)
                    } else {
                        providerSet.values!!.add(provider.get())
                    }
                }
            }
            15 -> {
                val applicationId = target as String
                val event = argument as LoggedEvent
                // Two guards nest. A failure inside send is reported against EventsGateway, and
                // anything else against EventForwarder.
                if (CrashGuard.isObjectCrashing(EventForwarder::class.java)) {
                    return
                }
                try {
                    val events = Lists.of(event)
                    if (CrashGuard.isObjectCrashing(EventsGateway::class.java)) {
                        return
                    }
                    try {
                        EventsGateway.send(EventType.CUSTOM_APP_EVENTS, applicationId, events)
                    } catch (th2: Throwable) {
                        CrashGuard.handleThrowable(th2, EventsGateway::class.java)
                    }
                    return
                } catch (th3: Throwable) {
                    CrashGuard.handleThrowable(th3, EventForwarder::class.java)
                    return
                }
            }
            16 -> {
                val threadSettings = target as ThreadSettings
                // Priority and policy are applied to the current thread before the wrapped task
                // runs. A null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(threadSettings.priority)
                val strictMode = threadSettings.threadPolicy
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode)
                }
                (argument as Runnable).run()
            }
            17 -> {
                val callable = target as Callable<*>
                val completer = argument as Completer
                try {
                    val result = callable.call()
                    val future = completer.future as TaskFuture
                    // A null result is stored as the future's null marker
                    val value = result ?: BaseFuture.NULL_VALUE
                    // Only the first value stored into an empty future counts. If something has
                    // already set the future, the result is dropped and complete is not called.
                    if (BaseFuture.ATOMIC_HELPER.compareAndSetValue(future, null, value)) {
                        BaseFuture.complete(future)
                    }
                } catch (e: Exception) {
                    // Exceptions from the callable fail the completer instead of escaping the
                    // executor thread.
                    completer.fail(e)
                }
            }
            18 -> {
                val scanResult = target as ScanResult
                val activity: Activity = argument as QrCodeActivity
                // Keeps only the payload of a code like *123*payload#
                val matcher = Pattern.compile("\\*\\d+\\*([^#]+)#").matcher(scanResult.text)
                if (matcher.find() && matcher.groupCount() > 0) {
                    // -1 is Activity.RESULT_OK, which both outcomes report.
                    activity.setResult(-1, activity.intent.putExtra("QRCODETEXT", matcher.group(1)))
                } else {
                    activity.setResult(-1, activity.intent.putExtra("QRCODETEXT", scanResult.text))
                }
                activity.finish()
            }
            19 -> {
                val str2 = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str2, violation)
                // Rethrowing after the log makes the policy's death penalty fatal to the calling
                // thread.
                throw violation
            }
            20 -> (target as AbstractPowerMenu).e.showAsDropDown(argument as View)
            21 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            22 -> {
                val redirection = target as DynamicRedirection
                val fragment = argument as BlueFragment
                val link = redirection.getLink()
                // A null link pushes nothing to the view model.
                if (link != null) {
                    fragment.getViewModel().redirectLink.setValue(link)
                }
            }
            23 -> {
                val sender = target as ReportSender
                try {
                    val transport = sender.transport
                    val priority = DeliveryPriority.HIGHEST
                    if (transport is DefaultTransport) {
                        val sendTarget = transport.target.withPriority(priority)
                        TransportService.getInstance().uploader.upload(sendTarget, 1)
                    } else {
                        val tag = Logging.tag("ForcedSender")
                        // Priority 5 is Log.WARN, matching the Log.w call.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `$transport`.")
                        }
                    }
                } catch (e4: SQLException) {
                }
                (argument as CountDownLatch).countDown()
            }
            24 -> {
                val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.create(
                    Looper.getMainLooper()
                ) else Handler(Looper.getMainLooper())
                handler.postDelayed(
                    StartupTask(argument as Context, 0),
                    Random().nextInt(Math.max(1000, 1)) + 5000.toLong()
                )
            }
            25 -> {
                val drawerLayout = target as AdvanceDrawerLayout
                val drawerPanel = argument as View
                DrawerLayout.p(drawerPanel)
                drawerLayout.updateDrawerView(drawerPanel)
            }
            26 -> {
                val caId = target as AppIdPair
                val appEvent = argument as LoggedEvent
                if (CrashGuard.isObjectCrashing(EventQueue::class.java)) return
                try {
                    val store = EventQueue.store
                    // Adding under the store lock keeps the batch consistent with concurrent
                    // flushes. If there is no batch for this pair, the event is dropped.
                    synchronized(store) {
                        val eventBatch = store.h(caId)
                        if (eventBatch != null) {
                            eventBatch.add(appEvent)
                        }
                    }
                    // Flushes at once when store.f() exceeds flushThreshold, unless the mode is
                    // EXPLICIT_ONLY. Otherwise it schedules at most one flush 15 seconds out, and
                    // skips this if one is already pending.
                    if (EventSettings.flushMode() != FlushMode.EXPLICIT_ONLY && EventQueue.store.f() > EventQueue.flushThreshold) {
                        EventQueue.flush(
                            FlushCause.EVENT_THRESHOLD
                        )
                    } else if (EventQueue.scheduledFlush == null) {
                        EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushRunnable, 15, TimeUnit.SECONDS)
                    }
                } catch (th4: Throwable) {
                    CrashGuard.handleThrowable(th4, EventQueue::class.java)
                }
            }
            27 -> {
                val caId2 = target as AppIdPair
                val evts = argument as EventBatch
                if (CrashGuard.isObjectCrashing(EventQueue::class.java)) return
                try {
                    EventPersistence.persist(caId2, evts)
                } catch (th5: Throwable) {
                    CrashGuard.handleThrowable(th5, EventQueue::class.java)
                }
            }
            28 -> {
                val context3 = target as Context
                val logger = argument as EventLogger
                val params = Bundle()
                var iKitsBitmask = 0
                val libIndex = 0
                val share: String
                val core = "com.facebook.core.Core"
                val login = "com.facebook.login.Login"
                share = "com.facebook.share.Share"
                val share2 = "com.facebook.places.Places"
                val places = "com.facebook.messenger.Messenger"
                val carType = "com.facebook.applinks.AppLinks"
                val applinks = "com.facebook.marketing.Marketing"
                val apiClient = "com.facebook.gamingservices.GamingServices"
                val all = "com.facebook.all.All"
                val iAPClient = "com.android.billingclient.api.BillingClient"
                val iAPService = "com.android.vending.billing.IInAppBillingService"
                val customNames = arrayOf(
                    core,
                    login,
                    share,
                    share2,
                    places,
                    carType,
                    applinks,
                    apiClient,
                    all,
                    iAPClient,
                    iAPService
                )
                val params2 = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // Sets one bit for every kit class found on the classpath
                var libIndex2: Int = libIndex
                // A found class sets bit libIndex2 and its "_lib_included" flag. For example, if
                // only core (0) and login (1) load, the mask is 0b11 = 3.
                while (libIndex2 < customNames.size) {
                    try {
                        val lcName = customNames[libIndex2]
                        Class.forName(lcName)
                        params.putInt(params2[libIndex2], 1)
                        iKitsBitmask = iKitsBitmask or (1 shl libIndex2)
                    } catch (x: ClassNotFoundException) {
                    }
                    libIndex2++
                }
                val valueStrm = context3.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences", 0
                )
                // The event is logged only when the mask differs from the stored one, and a
                // missing value reads as 0. So a run that finds no kits logs nothing, and an
                // unchanged set is not logged again.
                if (valueStrm.getInt("kitsBitmask", 0) != iKitsBitmask) {
                    valueStrm.edit().putInt("kitsBitmask", iKitsBitmask).apply()
                    logger.logEvent(params, "fb_sdk_initialize")
                }
            }
            else -> {
                val view = target as View
                val tracker = argument as InputViewTracker
                if (CrashGuard.isObjectCrashing(InputViewTracker::class.java)) return
                try {
                    // Only EditText views are tracked. Other views pass through without effect.
                    val pas = view is EditText
                    if (`pas`) {
                        tracker.track(view)
                    }
                } catch (th6: Throwable) {
                    CrashGuard.handleThrowable(th6, InputViewTracker::class.java)
                }
            }
        }
    }
}
