/*
 * A single listener object implements many callback interfaces and uses `kind` to choose what each
 * callback does, casting `target` to the type that branch expects. Scanner activity results with a
 * QR text open a scratch-card recharge sheet, or hand a scanned perk to its handler. A location
 * permission grant submits a location call and ties its completion listener to the activity
 * lifecycle. A downloaded model file is parsed into named float tensors, renamed, built into a
 * `RuleModel`, and then each task's rule file is fetched. Other callbacks clean up or summarize an
 * event database in transactions, and turn messaging and report tasks into results.
 */
package app.callbacks

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView

import androidx.activity.result.ActivityResult
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity

import adapters.CallbackAdapter
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1zSDK
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsFragment
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsViewModel
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedFragment
import com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumbersFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousFragment
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousViewModel
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.LifecycleFragment
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.b0_2
import com.google.firebase.messaging.w_2
import com.google.firebase.messaging.z_2
import com.google.gson.Gson
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.karumi.dexter.listener.DexterError
import containers.DependencyContainer
import crashreports.CrashLog
import crashreports.NativeComponentProxy
import defaults.DefaultComponent
import deferred.ProviderHandler
import deferred.ValueProvider
import downloads.DownloadCallback
import downloads.DownloadTask
import eventstore.EventDatabase
import factories.DependencyFactory
import listeners.ResultListener
import location.LocationPermissionHelper
import location.TaskListenerAdapter
import com.google.android.material.internal.LogHelper
import metrics.MetricsSnapshot
import models.ModelFiles
import models.ModelTask
import models.RuleModel
import models.Tensor
import perks.PerkItemType
import perks.PerkScanHandler
import purchase.PurchaseRechargeListener
import queries.CountFunction
import recharge.RechargeListener
import reports.ReportEntry
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import sync.GuardedSection
import tasks.CompletionEntry
import tasks.ListenableTask
import tasks.TaskOnStopCallback
import vdr.VdrFileChecker
import views.ViewChecks

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import org.json.JSONArray
import org.json.JSONObject

/**
 * `kind` picks the branch in every method that switches on it, and `target` is the object that
 * branch works on. Whoever builds an instance must pair each kind with a target of the matching
 * type, or the cast in the branch throws `ClassCastException`.
 */
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any) :
    ResultListener,
    androidx.swiperefreshlayout.widget.j_2,
    androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener,
    androidx.activity.result.a_2,
    AFd1cSDK,
    androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    DependencyFactory,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    DownloadCallback,
    ProviderHandler,
    com.karumi.dexter.listener.PermissionRequestErrorListener,
    com.huawei.location.lite.common.util.filedownload.e,
    GuardedSection {
    /**
     * The no-argument form uses kind 3 with `DefaultComponent.instance`. Since 3 is not 10,
     * `create` hands that instance back unchanged.
     */
    constructor() : this(3, DefaultComponent.instance)

    /**
     * Handles an activity or permission result. Kinds 4, 23 and 19 have their own branches; every
     * other kind falls to the last branch, which expects an `ActivityResult` and a
     * `PurchaseFragment` target.
     */
    override fun a(any: Any?) {
        when (this.kind) {
            4 -> {
                val result: ActivityResult = any as ActivityResult
                val fragment: AddBalanceFragment = this.target as AddBalanceFragment
                // A cancelled scan, a missing data intent or a missing QRCODETEXT extra leaves the
                // method with no effect.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    if (intent != null) {
                        val stringExtra: String? = intent.getStringExtra("QRCODETEXT")
                        if (stringExtra != null) {
                            val rechargeScratchCardBottomSheet: RechargeScratchCardBottomSheet = RechargeScratchCardBottomSheet()
                            // The scanned text reaches the sheet as its ARG_VOUCHER_NUMBER
                            // argument. The listener, built with kind 5 and this fragment, sends
                            // the sheet's outcome back to the add-balance screen.
                            rechargeScratchCardBottomSheet.arguments = Bundle().also { it.putString("ARG_VOUCHER_NUMBER", stringExtra) }
                            rechargeScratchCardBottomSheet.rechargeDialogListener =
                                RechargeListener(rechargeScratchCardBottomSheet, 5, fragment)
                            // Showing through the child fragment manager ties the sheet to this
                            // fragment rather than to the activity; the tag is empty.
                            rechargeScratchCardBottomSheet.show(fragment.childFragmentManager, "")
                        }
                    }

                }
            }
            23 -> {
                val helper: LocationPermissionHelper = this.target as LocationPermissionHelper
                val map: Map<String, Boolean> = any as Map<String, Boolean>
                // Both fine and coarse location must be granted. A permission missing from the map
                // counts as denied, so `{fine=false, coarse=true}` does nothing.
                if (map[Manifest.permission.ACCESS_FINE_LOCATION] ?: false &&
                    map[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
                ) {
                    // The helper's host must be a `HomeFragment`. If that fragment has no
                    // activity, nothing is requested.
                    val activity: FragmentActivity? =
                        (helper.host as HomeFragment)
                            .activity
                    if (activity != null) {
                        val api: GoogleApi<*>? = helper.locationClient
                        if (api != null) {
                            // The builder's fields are set before `a()` builds the remote call,
                            // which `api.c` with 0 then submits to get a task.
                            val runRemoteCall = TaskApiCall.Builder<Api.AnyClient, Any>(0)
                            runRemoteCall.b = true
                            runRemoteCall.d = 0
                            runRemoteCall.a = zzbe.a
                            runRemoteCall.d = 2414

                            val taskMethod: ListenableTask? = api.c(0, runRemoteCall.a())
                            if (taskMethod != null) {
                                // The task's result reaches `CallbackAdapter` kind 14 for this
                                // helper through `TaskListenerAdapter`, run on `TaskExecutors.a`.
                                val handler = CallbackAdapter(14, helper)
                                val listener = TaskListenerAdapter(0, handler)
                                val entry = CompletionEntry(TaskExecutors.a, listener)
                                taskMethod.listenerQueue.enqueue(entry)
                                // Looks up the `TaskOnStopCallback` already registered on the
                                // activity's lifecycle fragment under this tag, or creates one.
                                // The lookup and creation run under the fragment's lock.
                                val lifecycleFragment: LifecycleFragment = LifecycleCallback.c(activity)
                                val stopCallback: TaskOnStopCallback = synchronized(lifecycleFragment) {
                                    lifecycleFragment.r(TaskOnStopCallback::class.java, "TaskOnStopCallback") as TaskOnStopCallback?
                                        ?: TaskOnStopCallback(lifecycleFragment)
                                }
                                synchronized(stopCallback.listeners) {
                                    // The entry is held only weakly and added under the list's own
                                    // lock.
                                    stopCallback.listeners.add(WeakReference(entry))
                                }

                                // Flushing after the entry is queued means a task that has already
                                // finished still delivers its result to the new listener.
                                taskMethod.flushListeners()
                            }
                        }
                    }
                }
            }
            // Perk scan result: `target`'s `b` field must be a `PerkScanHandler`.
            19 -> {
                val result: ActivityResult = any as ActivityResult
                val owner: c0_2 = this.target as c0_2
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    if (intent != null) {
                        val str: String? = intent.getStringExtra("PERK_ITEM")
                        // PERK_ITEM holds JSON that Gson reads using `PerkItemType`'s type. If the
                        // extra is absent the perk is null, but a present QR text is still passed
                        // on with it.
                        val perkItem: PerkItem? = if (str != null) {
                            Gson().fromJson<Any>(str, PerkItemType().type) as PerkItem?
                        } else {
                            null
                        }
                        val stringExtra: String? = intent.getStringExtra("QRCODETEXT")
                        if (stringExtra != null) {
                            (owner.b as PerkScanHandler).onPerkScanned(perkItem, stringExtra)
                        }
                    }
                }
            }
            else -> {
                // Same flow as kind 4, but for the purchase screen. The sheet reports back through
                // `PurchaseRechargeListener` kind 19.
                val result: ActivityResult = any as ActivityResult
                val fragment: PurchaseFragment = this.target as PurchaseFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    if (intent != null) {
                        val stringExtra: String? = intent.getStringExtra("QRCODETEXT")
                        if (stringExtra != null) {
                            val rechargeScratchCardBottomSheet: RechargeScratchCardBottomSheet = RechargeScratchCardBottomSheet()
                            rechargeScratchCardBottomSheet.arguments = Bundle().also { it.putString("ARG_VOUCHER_NUMBER", stringExtra) }
                            rechargeScratchCardBottomSheet.rechargeDialogListener =
                                PurchaseRechargeListener(rechargeScratchCardBottomSheet, 19, fragment)
                            rechargeScratchCardBottomSheet.show(fragment.childFragmentManager, "")
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once the deferred native component exists. It stores the provider's value in the
     * proxy's `availableComponent`, and logs at level 3 (DEBUG) only when that level is enabled
     * for the tag.
     */
    override fun handle(provider: ValueProvider<*>) {
        val proxy: NativeComponentProxy = target as NativeComponentProxy

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Crashlytics native component now available.",
                null
            )
        }
        // `provider.get()` must itself be a `NativeComponentProxy`, or the cast throws.
        proxy.availableComponent.set(provider.get() as NativeComponentProxy)

    }

    /**
     * `target` is the list of model tasks waiting on this file. Any failure while parsing,
     * renaming or building the model leaves `model` null, and then no rule files are fetched.
     */
    override fun onDownloaded(file: File) {
        val list: List<ModelTask> = target as List<ModelTask>

        val initialMapping = RuleModel.keyMapping
        var weights: HashMap<String, Tensor>? = null
        if (!CrashGuard.isObjectCrashing(ModelFiles::class.java)) {
            try {
                try {
                    // Layout: 4-byte little-endian JSON length, JSON of name -> shape, then the float data
                    val fileInputStream: InputStream = FileInputStream(file)
                    // `available()` is taken as the file size, and the whole file is read into one
                    // array. A short read throws and is absorbed by the catch below.
                    val available: Int = fileInputStream.available()
                    val dataInputStream: DataInputStream = DataInputStream(fileInputStream)
                    val bytes: ByteArray = ByteArray(available)
                    dataInputStream.readFully(bytes)
                    dataInputStream.close()
                    // Worked example: header bytes `20 00 00 00` read little-endian give
                    // `jsonLength` 32. The JSON then spans bytes 4 to 35, and tensor data starts
                    // at offset 36.
                    if (available >= 4) {
                        val header: ByteBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength: Int = header.int
                        var offset: Int = jsonLength + 4
                        // The whole JSON header must fit in the file, or `weights` stays null.
                        if (available >= offset) {
                            val jsonObject: JSONObject =
                                JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            // An empty JSON object has no names, so `names()` yields null. The
                            // `!!` then throws, the catch absorbs it, and `weights` stays null.
                            val names: JSONArray = jsonObject.names()!!
                            val count: Int = names.length()
                            val keys: Array<String?> = arrayOfNulls(count)
                            val lastIndex: Int = count - 1
                            if (lastIndex >= 0) {
                                var index: Int = 0
                                while (true) {
                                    val next: Int = index + 1
                                    keys[index] = names.getString(index)
                                    if (next > lastIndex) {
                                        break
                                    }
                                    index = next
                                }
                            }

                            // Sorting fixes the read order. Tensor blocks are taken from the data
                            // area in ascending key order, not in JSON order, so the file must
                            // store them in that order.
                            if (1 < keys.size) {
                                Arrays.sort(keys)
                            }
                            val parsed: HashMap<String, Tensor> = HashMap<String, Tensor>()
                            var complete: Boolean = true
                            var keyIndex: Int = 0
                            // For each key the shape's product gives the element count, and 4
                            // bytes per float give the block length. Example: shape [3,4] gives 12
                            // floats and 48 bytes, so `offset` moves from 36 to 84. An empty shape
                            // gives size 1.
                            while (keyIndex < count) {
                                val key: String? = keys[keyIndex]
                                keyIndex++
                                if (key == null) {
                                    continue
                                }
                                val shapeArray: JSONArray = jsonObject.getJSONArray(key)
                                val rank: Int = shapeArray.length()
                                val shape = IntArray(rank)
                                var size: Int = 1
                                val lastDim: Int = rank - 1
                                if (0 <= lastDim) {
                                    var dim: Int = 0
                                    while (true) {
                                        val nextDim: Int = dim + 1
                                        shape[dim] = shapeArray.getInt(dim)
                                        size *= shape[dim]

                                        if (nextDim > lastDim) {
                                            break
                                        } else {
                                            dim = nextDim
                                        }
                                    }
                                }
                                val byteCount: Int = size * 4
                                val end: Int = offset + byteCount
                                // A block that would run past the end of the file stops the loop
                                // and discards every tensor parsed so far.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer: ByteBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor: Tensor = Tensor(shape)
                                // Floats are read little-endian from the block into the tensor's
                                // data array.
                                buffer.asFloatBuffer().get(tensor.data, 0, size)
                                parsed.put(key, tensor)
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (th: Throwable) {
                // While `ModelFiles` is flagged as crashing, the parse is skipped entirely.
                CrashGuard.handleThrowable(th, ModelFiles::class.java)
            }
        }

        // Renames tensors through `RuleModel.keyMapping`. Keys found in the mapping take the
        // mapped name, and other keys keep their own. Example: mapping {a→x} turns {a, b} into {x,
        // b}. A key that maps to null cancels the whole rename.
        var renamedWeights: HashMap<String, Tensor>? = null
        if (weights != null) {
            val mapped = HashMap<String, Tensor>()

            var keyMapping: Map<String, String>? = null
            if (!CrashGuard.isObjectCrashing(RuleModel::class.java)) {
                try {
                    keyMapping = RuleModel.keyMapping
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(th, RuleModel::class.java)
                    keyMapping = null
                }
            }

            var valid = true
            for (entry in weights.entries) {
                var name: String? = entry.key
                if (keyMapping!!.containsKey(entry.key)) {
                    name = keyMapping.get(entry.key)
                    if (name == null) {
                        valid = false
                        break
                    }
                }
                mapped.put(name, entry.value)
            }
            if (valid) {
                renamedWeights = mapped
            }
        }

        var model: RuleModel? = null
        if (renamedWeights != null) {
            model = try {
                // A constructor exception yields no model, so no task's rule file is fetched.
                RuleModel(renamedWeights)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            for (task in list) {
                // Each task's rule file is named from `useCase`, `versionId` and a "_rule" suffix
                // joined by underscores, inside `ModelFiles.directory()`.
                val fileName: String =
                    task.useCase.toString() + '_' + task.versionId + "_rule"
                val callback: androidx.navigation.ui.e =
                    androidx.navigation.ui.e(task, 4, model)
                val ruleFile: File = File(
                    ModelFiles.directory(),
                    fileName
                )
                val url = task.ruleUrl
                // With no URL, or with a file already present, the callback gets the local file
                // straight away, even if it does not exist. Otherwise `DownloadTask` fetches the
                // file first and then calls the same callback.
                if (url == null || ruleFile.exists()) {
                    callback.onDownloaded(ruleFile)
                } else {
                    DownloadTask(
                        url,
                        ruleFile,
                        callback
                    ).execute(*arrayOf<String>())
                }
            }
        }
    }

    /**
     * Reloads the screen's data through its view model with `false`. Kind 1 is the previous-survey
     * screen, kind 5 the redeemable-points screen, and any other kind the purchased-rewards
     * screen.
     */
    override fun d() {
        val any: Any = this.target
        when (this.kind) {
            1 -> (((any as SurveyPreviousFragment).viewModelLazy.value) as SurveyPreviousViewModel).loadData(false)
            5 -> (((any as RedeemablePointsFragment).viewModelLazy.value as RedeemablePointsViewModel).loadData(false))
            else -> (((any as RewardsPurchasedFragment).viewModelLazy.value as RewardsPurchasedViewModel).loadData(false))
        }
    }

    /**
     * Completion listener that ignores the task's outcome. With any kind other than 13 or 14, it
     * cancels the scheduled future without interrupting it if that future is already running.
     */
    override fun e(task: Task<Any?>) {
        when (this.kind) {
            13 -> z_2.b(this.target as Intent)
            14 -> (this.target as b0_2).b.d(null)
            else -> (this.target as ScheduledFuture<*>).cancel(false)
        }
    }


    /**
     * Both branches run inside one database transaction. `setTransactionSuccessful` is reached
     * only when the work does not throw, and the `finally` always ends the transaction, so a
     * failure rolls it back.
     */
    override fun execute(): Any? {
        val any: Any = this.target

        when (this.kind) {
            // Reads every dropped-event row and lets the `j_2` cursor function build a
            // `MetricsSnapshot` from them. That snapshot is returned.
            28 -> {
                val store = any as EventDatabase

                val sentinel: Int = MetricsSnapshot.sentinel
                val aggregator = com.google.firebase.messaging.q_2(10)
                val hashMap: HashMap<Any?, Any?> = HashMap<Any?, Any?>()
                val writableDatabase: SQLiteDatabase = store.database()
                writableDatabase.beginTransaction()

                val snapshot: MetricsSnapshot = try {
                    val result = EventDatabase.withCursor(
                        writableDatabase.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        com.google.firebase.messaging.j_2(store, hashMap, aggregator, 4)
                    ) as MetricsSnapshot
                    writableDatabase.setTransactionSuccessful()
                    result
                } finally {
                    writableDatabase.endTransaction()
                }

                return snapshot
            }
            else -> {
                val store = any as EventDatabase
                // Worked example: a clock time of 1,000,000 ms with 600,000 ms retention gives a
                // cutoff of 400,000. Rows with `timestamp_ms` below that are counted per transport
                // and then deleted.
                val cutoff = store.clock.time() - store.config.retentionMs
                val writableDatabase: SQLiteDatabase = store.database()

                writableDatabase.beginTransaction()

                val delete: Int = try {
                    val args = arrayOf(cutoff.toString())
                    // The per-transport counts are read before the delete, so they describe
                    // exactly the rows about to be removed.
                    EventDatabase.withCursor(
                        writableDatabase.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CountFunction(
                            2,
                            store
                        )
                    )
                    val deleted: Int = writableDatabase.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )

                    writableDatabase.setTransactionSuccessful()
                    deleted
                } finally {
                    writableDatabase.endTransaction()
                }
                // Returns how many event rows were deleted.
                return delete
            }
        }
    }




    /**
     * Returns true when the offered file should be used. Server and local versions are compared as
     * strings: for example, server "2" against local "1" gives true, and equal versions give
     * false. With no local version stored, the answer is always true. A null bean throws at the
     * `!!`.
     */
    override fun f(downLoadFileBean: DownLoadFileBean?): Boolean {
        val checker: VdrFileChecker = this.target as VdrFileChecker
        val fileZipVersion = downLoadFileBean!!.getFileAccessInfo().getVersion()
        if (VdrFileChecker.hasLocalVersion()) {
            val localVersion: String = checker.localVersion
            LogHelper.info("VdrFileManager", "versionNumFromServer is: $fileZipVersion, versionNumSp is: $localVersion")

            if (fileZipVersion.compareTo(localVersion) <= 0) {
                return false
            }

        }

        return true

    }

    /**
     * Kind 10 asks `CrashlyticsRegistrar.a` to build the component from the container. Every other
     * kind returns `target` itself as the dependency.
     */
    override fun create(container: DependencyContainer): Any? {
        if(kind == 10) {
            val crashlyticsRegistrar = target as CrashlyticsRegistrar
            return CrashlyticsRegistrar.a(crashlyticsRegistrar, container)
        }

        return target

    }

    override fun onCommitContent(contentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        // Forwards committed rich content, such as images from a keyboard, to
        // `InputConnectionCompat.a` together with the target view, and returns its answer.
        return androidx.core.view.inputmethod.InputConnectionCompat.a(target as View, contentInfoCompat, flags, bundle)

    }

    /**
     * A permission request error goes to `handlePermissionError`. Any exception thrown there is
     * discarded.
     */
    override fun onError(dexterError: DexterError?) {

        val blockedNumbersFragment = target as BlockedNumbersFragment
        try {
            blockedNumbersFragment.handlePermissionError()
        } catch (e: Exception) {
        }
    }

    override fun onRemoteConfigUpdateFinished(update: AFe1zSDK) {
        // Passes the finished remote-config update to `AFa1dSDK.b` along with the target.
        AFa1dSDK.b(this.target as AFa1dSDK, update)

    }

    /**
     * Starts a topic sync with zero delay only when both checks pass and the `g` flag, read under
     * the sync object's lock, is not already set.
     */
    override fun onSuccess(any: Any?) {
        val firebaseMessaging = target as FirebaseMessaging
        val topicsSync = any as w_2

        if (firebaseMessaging.e.h() && topicsSync.h.a() != null) {
            val syncScheduled: Boolean = synchronized(topicsSync) {
                topicsSync.g
            }
            if (!syncScheduled) {
                topicsSync.e(0L)
            }
        }

    }

    /**
     * Applies only to a non-editable auto-complete field. When touch exploration is on, `d` is
     * marked not important for accessibility (2); when it is off, it is marked important (1).
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val textFieldHelper: com.google.android.material.textfield.i_2 = this.target as com.google.android.material.textfield.i_2
        val autoCompleteTextView: AutoCompleteTextView? = textFieldHelper.h
        if (autoCompleteTextView != null && !ViewChecks.isEditable(autoCompleteTextView)) {
            ViewCompat.setImportantForAccessibility(
                textFieldHelper.d,
                (if (enabled) 2 else 1))
        }

    }

    /**
     * Continuation that turns a finished task into a value or an `IOException`, depending on
     * `kind`.
     */
    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            12 -> {
                // Kind 12: a null bundle means SERVICE_NOT_AVAILABLE. After that the keys are
                // checked in order: registration_id, then unregistered, then error.
                val bundle: Bundle =
                    task.j() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")

                val string: String? =
                    bundle.getString("registration_id")
                if (string != null) {
                    return string
                }
                val unregistered: String? =
                    bundle.getString("unregistered")
                if (unregistered != null) {
                    return unregistered
                }
                val error: String? =
                    bundle.getString("error")
                // "RST" becomes INSTANCE_ID_RESET and any other error string becomes the exception
                // message; for example, {error: "X"} throws `IOException("X")`. A bundle with none
                // of the three keys is logged and reported as unavailable.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (error != null) {
                    throw IOException(error)
                } else {
                    android.util.Log.w(
                        "FirebaseMessaging",
                        "Unexpected response: $bundle",
                        Throwable()
                    )
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
            25 -> {
                val z: Boolean
                // Kind 25: when the task succeeds, the report file is deleted and true is
                // returned, even if the delete fails. When it fails, the task's exception is
                // logged and false is returned.
                z = if (task.m()) {

                    val report = task.i() as ReportEntry
                    val logger = CrashLog.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val file = report.file
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.path)
                    } else {
                        logger.warn(
                            "Crashlytics could not delete report file: " + file.path,
                            null
                        )
                    }
                    true
                } else {
                    android.util.Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.h()
                    )
                    false
                }

                return z
            }
            else -> {
                (this.target as CountDownLatch).countDown()
                return null
            }
        }
    }

}
