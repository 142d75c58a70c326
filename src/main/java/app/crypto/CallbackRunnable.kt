/*
 * Carries out deferred steps for many unrelated callers, with kind selecting the step. Several
 * kinds only pass the argument to a listener held in target, such as font, window-layout and Graph
 * request callbacks, a power-menu drop-down or a finished scheduler job. Kind 5 publishes an
 * install activity once per app id, and kind 28 records which SDK kits are present; each keeps its
 * state in its own SharedPreferences file. Kind 15 forwards a single custom event, kind 18 returns
 * scanned QR text to its activity, and kind 19 logs a strict-mode violation and rethrows it.
 */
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

import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.strictmode.Violation
import androidx.window.layout.WindowLayoutInfo
import androidx.core.util.Consumer

import com.facebook.appevents.InternalAppEventsLogger as EventLogger
import com.facebook.appevents.AppEvent as LoggedEvent

import com.facebook.internal.AttributionIdentifiers as AttributionIdsReader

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
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.powermenu.AbstractPowerMenu




import com.facebook.appevents.internal.AppEventsLoggerUtility as GraphEventParams
import com.facebook.appevents.internal.AppEventsLoggerUtility.GraphAPIActivityType as GraphEventType



import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager as EventForwarder
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper as EventsGateway



import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern


import org.json.JSONException
import org.json.JSONObject


import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard

import com.google.zxing.Result as ScanResult







/**
 * One Runnable serves many callbacks: kind picks the branch, and target and argument are cast to
 * the types that branch expects. A mismatched pair fails with ClassCastException when run, and any
 * kind without a branch does nothing.
 */
class CallbackRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {

    /**
     * Fixes kind to 4, so running this instance refreshes the current access token and passes null
     * as the argument.
     */
    constructor(tokenManager: AccessTokenManager) : this(tokenManager, 4, null)

    override fun run() {
        when (kind) {
            4 -> (target as AccessTokenManager).refreshCurrentAccessToken(null)
            2 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            3 -> {
                val holder = target as Consumer<WindowLayoutInfo>
                val state = argument as WindowLayoutInfo
                holder.accept(state)
            }
            5 -> {
                // Kind 5 takes the Context as target and the app id as argument.
                val appId = argument as String
                val context = target as Context
                if (CrashGuard.isObjectCrashing(FacebookSdk)) return
                try {
                    val identifiers = AttributionIdsReader.getAttributionIdentifiers(context)
                    val preferences =
                        context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    // The key is built per app id, so app id 123 uses ping123. A missing key reads
                    // as 0, which means no ping has been stored.
                    val pingKey = "ping$appId"
                    val lastPing = preferences.getLong(pingKey, 0)
                    var attributionParameters: JSONObject?
                    try {
                        attributionParameters = GraphEventParams.getJSONObjectForGraphAPICall(
                            GraphEventType.MOBILE_INSTALL_EVENT,
                            identifiers,
                            com.facebook.appevents.AppEventsLogger.getAnonymousAppDeviceGUID(context),
                            FacebookSdk.getLimitEventAndDataUsage(context),
                            context
                        )
                    } catch (e: JSONException) {
                        // FacebookException is a RuntimeException, so it lands in the empty
                        // Exception catch below and the run ends quietly.
                        throw FacebookException("An error occurred while publishing install.", e)
                    }
                    // App id 123 gives the Graph path 123/activities.
                    val publishUrl = java.lang.String.format("%s/activities", appId)
                    // The request is built before the ping check, so it is also built on runs that
                    // send nothing.
                    val publishRequest = GraphRequest.newPostRequest(null, publishUrl, attributionParameters, null)
                    // The install is published only while no ping time is stored. The time is
                    // written only when response.error is null, so any other outcome is retried on a
                    // later run.
                    if (lastPing == 0L) {
                        // Blocks the running thread until the Graph response arrives.
                        val response: GraphResponse = publishRequest.executeAndWait()
                        if (response.error == null) {
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    }
                } catch (e: Exception) {
                } catch (th: Throwable) {
                    // Only throwables that are not Exceptions, such as Errors, reach the guard.
                    CrashGuard.handleThrowable(th, FacebookSdk)
                }
            }
            6 -> {
                // Kind 6 first completes each per-request callback with its own response, in list
                // order. After that, every batch-level callback receives the batch.
                val callbacks = target as ArrayList<Pair<GraphRequest.Callback, GraphResponse>>
                val batch = argument as GraphRequestBatch
                val arrayList = callbacks
                for (pair in arrayList) {
                    pair.first.onCompleted(pair.second)
                }
                val iterator2: Iterator<*> = batch.callbacks.iterator()
                while (iterator2.hasNext()) {
                    (iterator2.next() as GraphRequestBatch.Callback).onBatchCompleted(batch)
                }
            }
            // Kind 15 sends the one event for the given application id. A failure inside the send
            // is charged to the gateway's guard, and a failure outside it to the forwarder's
            // guard.
            15 -> {
                val applicationId = target as String
                val event = argument as LoggedEvent
                if (CrashGuard.isObjectCrashing(EventForwarder::class.java)) {
                    return
                }
                try {
                    val events = listOf(event)
                    if (CrashGuard.isObjectCrashing(EventsGateway::class.java)) {
                        return
                    }
                    try {
                        EventsGateway.sendCustomEvents(applicationId, events)
                    } catch (th2: Throwable) {
                        CrashGuard.handleThrowable(th2, EventsGateway::class.java)
                    }
                    return
                } catch (th3: Throwable) {
                    CrashGuard.handleThrowable(th3, EventForwarder::class.java)
                    return
                }
            }
            18 -> {
                // Kind 18 takes the scan result as target and the scanning activity as argument.
                val scanResult = target as ScanResult
                val activity: Activity = argument as QrCodeActivity
                // Keeps only the payload of a code like *123*payload#
                val matcher = Pattern.compile("\\*\\d+\\*([^#]+)#").matcher(scanResult.text)
                // find() searches anywhere in the text, and the payload stops at the first '#'.
                // For example, x*123*ab#c yields ab. Text without this shape, such as plain abc,
                // is returned whole.
                if (matcher.find() && matcher.groupCount() > 0) {
                    // -1 is Activity.RESULT_OK. Both branches put the text on the activity's own
                    // intent under QRCODETEXT before finishing.
                    activity.setResult(-1, activity.intent.putExtra("QRCODETEXT", matcher.group(1)))
                } else {
                    activity.setResult(-1, activity.intent.putExtra("QRCODETEXT", scanResult.text))
                }
                activity.finish()
            }
            19 -> {
                val str2 = target as String
                val violation = argument as Violation
                // Kind 19 logs the violation and then throws it out of run, on whichever thread
                // executes this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str2, violation)
                throw violation
            }
            20 -> (target as AbstractPowerMenu<*, *>).showAsDropDown(argument as View)
            // Kind 21 reports the job as done with needsReschedule set to false.
            21 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            22 -> {
                val redirection = target as DynamicRedirection
                val fragment = argument as BlueFragment
                val link = redirection.link
                // Nothing is opened when the redirection has no link.
                if (link != null) {
                    fragment.mainViewModel.openLink(link)
                }
            }
            28 -> {
                // Kind 28 detects which SDK kits are on the classpath and reports the set when it
                // changes.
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
                // Entries here and in params2 are paired by index. Entry i sets bit i and the key
                // params2[i]. If only the first two classes load, the bitmask is 1 or 2, which
                // gives 3, and both core_lib_included and login_lib_included are 1. Reordering or
                // inserting in one array alone breaks this pairing.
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
                while (libIndex2 < customNames.size) {
                    try {
                        val lcName = customNames[libIndex2]
                        // A missing class throws ClassNotFoundException, which is skipped, so its
                        // bit and key stay unset.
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
                // The stored mask defaults to 0, so when no kit is found and nothing is stored, no
                // event is logged. The new mask is saved before logging, so an unchanged kit set
                // logs only once.
                if (valueStrm.getInt("kitsBitmask", 0) != iKitsBitmask) {
                    valueStrm.edit().putInt("kitsBitmask", iKitsBitmask).apply()
                    logger.logEvent("fb_sdk_initialize", params)
                }
            }
        }
    }
}
