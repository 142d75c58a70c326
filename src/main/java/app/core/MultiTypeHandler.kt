package app.core

import activityactions.ActivityCallback
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.foundation.lazy.layout.i_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.node.a_2
import androidx.lifecycle.a1_2
import appcore.AppInstance
import kotlinx.coroutines.Dispatchers
import async.JobElement
import kotlinx.coroutines.Job
import async.WorkJob
import bluepage.BlueFragmentCallback
import bluepage.DestinationRequestCall
import byteoptions.OptionsBuilder
import bytestore.ByteQueue
import bytestore.ByteSequence
import callbacks.CloseListener
import callbacks.ConfirmListener
import capturecompat.CaptureSessionApi29
import collection.ChangeMap
import collection.IndexTable
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.apis.models.DestinationNumber
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.apis.models.block.BlockReq
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.LogoutConfirmationDialog
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.NassWalletBottomSheet
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedProfileFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedViewModel
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import com.facebook.FacebookSdk
import com.google.android.gms.internal.measurement.e
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import crashcontrol.CrashController
import crashtasks.ReportTask
import drawing.DrawScopeImpl
import enums.StatusOrdinals
import eventlog.EventLogger
import fragmentactions.UnblockedCallback
import graphics.DrawRegion
import hittest.HitNode
import imagedecode.HeaderListener
import imageoptions.DecodeOptions
import imaging.AnimatedResource
import inputnodes.InputNode
import installations.Installations
import installations.InstallationsApi
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import jsonescape.JsonEscapes
import kotlin.coroutines.CoroutineContext
import kotlin.text.u_2
import layout.Coordinates
import layout.SizePolicy
import liveobservers.ResultObserver
import logging.LogUtils
import app.callbacks.FunctionObserver as ObserverAdapter
import org.json.JSONException
import org.json.JSONObject
import persistence.PersistedEntry
import pointerevents.PointerEventData
import pool.GroupEntry
import pool.PoolKey
import app.prefs.PrefsMigration as AppPreferences
import profilecontrols.BlockRequestCall
import profilecontrols.ControlsCallback
import purchasecalls.PurchaseCallback
import queue.QueuedItem
import realtime.CachedConfigs
import realtime.ConfigFetcher
import realtime.MetadataStore
import realtime.StreamConnection
import safety.CrashShield
import sdm.SdmPaths
import sessions.StartEvent
import sheets.VoucherListener
import solver.GoalVariable
import state.Policies
import state.StateFactory
import taskawait.await
import transforms.TransformHelper
import unblockcalls.UnblockRequestCall
import vectors.ItemVector
import viewcompat.ViewAutofill

/**
 * Shared implementation whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the objects each kind works on.
 */
class MultiTypeHandler : ConfirmListener, e, InstallReferrerStateListener, SuccessContinuation<Any?, Any?>,
    VoucherListener, CloseListener {

    /**
     * Fixed at construction; it selects the branch taken in onConfirm, onDismiss and toString.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, secondary: Any?) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kinds 11, 28 and 29 get their own empty containers. Every other kind gets a 16-slot
     * reference vector and a reference queue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                primary = AtomicReference<Any?>()
                secondary = IndexTable(0, 0)
            }
            28 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            29 -> {
                // primary is the head entry that put, removeAll, removeLast and toString walk;
                // secondary maps each key to its entry.
                primary = GroupEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = ItemVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
        }
    }

    constructor(node: a_2) {
        this.kind = 25
        this.primary = node
        this.secondary = StateFactory.createState(null, Policies.standard)
    }

    constructor(firebaseInstallations: InstallationsApi, eventGDTLogger: EventLogger) {
        this.kind = 26
        this.primary = firebaseInstallations
        this.secondary = eventGDTLogger
    }

    constructor(context: Context) {
        this.kind = 10
        this.primary = context
        this.secondary = null
    }

    constructor(coordinates: Coordinates) {
        this.kind = 19
        this.primary = coordinates
        // secondary is the root that updateLayoutItems and dispatchPointerEvent work under.
        this.secondary = i_2(1)
    }

    constructor(
        app: AppInstance,
        installations: InstallationsApi,
        fetcher: ConfigFetcher,
        configs: CachedConfigs,
        context: Context,
        metadata: MetadataStore,
        service: ScheduledExecutorService
    ) {
        this.kind = 24
        // The same set instance goes to StreamConnection, so listeners added through primary are
        // the ones the connection holds.
        val listeners = LinkedHashSet<Any?>()
        this.primary = listeners
        this.secondary = StreamConnection(app, installations, fetcher, configs, context, listeners, metadata, service)
    }

    constructor(drawScope: DrawScopeImpl) {
        this.kind = 8
        this.secondary = drawScope
        // secondary is assigned first, so the draw scope is in place when TransformHelper receives
        // this handler.
        this.primary = TransformHelper(12, this)
    }

    /**
     * Walks nodes from root to leaf under the root in secondary. While each node matches an
     * existing child, that child is marked hit, gains pointerId and becomes the parent. From the
     * first miss on, new HitNodes are appended as a single chain. Example: with an existing path
     * A>B, nodes [A, B, C] reuses A and B and adds C under B, while nodes [A, X, B] reuses A and
     * adds a new X with a new B under it.
     */
    fun updateLayoutItems(pointerId: Long, nodes: List<*>) {
        var parent = secondary as i_2
        val size = nodes.size
        var searching = true
        for (index in 0 until size) {
            val node = nodes[index] as InputNode
            if (searching) {
                // reuse an existing child for this node while the path still matches
                val children = parent.a
                val count = children.size
                var found: HitNode? = null
                if (count > 0) {
                    val items = children.items
                    var position = 0
                    do {
                        val candidate = items[position] as HitNode
                        if (candidate.target == node) {
                            found = candidate
                            break
                        }
                    } while (++position < count)
                }
                if (found != null) {
                    found.isHit = true
                    found.pointerIds.add(pointerId)
                    parent = found
                    continue
                }
                // Once one node misses, later nodes sit under children created here, so the search
                // is switched off for the rest of the list.
                searching = false
            }
            val child = HitNode(node)
            child.pointerIds.add(pointerId)
            parent.a.add(child)
            parent = child
        }
    }

    suspend fun logSessionStart(event: StartEvent) {
        val sessionInfo = event.info
        // A failed ID lookup does not stop logging; the event is sent with an empty installation
        // ID.
        val installationId: String = try {
            (primary as Installations).id.await()
        } catch (e: Exception) {
            Log.e("SessionCoordinator", "Error getting Firebase Installation ID: $e. Using an empty ID")
            ""
        }
        sessionInfo.installationId = installationId
        // Only a RuntimeException from the logger is caught; it is logged and the method returns
        // normally.
        try {
            (secondary as EventLogger).log(event)
            Log.i("SessionCoordinator", "Successfully logged Session Start event: " + event.info.sessionId)
        } catch (e: RuntimeException) {
            Log.e("SessionCoordinator", "Error logging Session Start event to DataTransport: ", e)
        }
    }

    /**
     * Returns false without dispatching when the root does not build a change set. Otherwise every
     * child gets the main pass, then every child gets the final pass, and root.c runs last. The
     * result is true if any child reported dispatch in either pass.
     */
    fun dispatchPointerEvent(event: PointerEventData, isInBounds: Boolean): Boolean {
        val root = secondary as i_2
        val coordinates = primary as Coordinates
        val built = root.a(event.changes as ChangeMap, coordinates, event, isInBounds)
        if (!built) {
            return false
        }
        val children = root.a
        val mainCount = children.size
        var dispatched = false
        if (mainCount > 0) {
            val items = children.items
            var position = 0
            do {
                // The child call comes before ||, so every child gets the pass even after one has
                // returned true.
                dispatched = (items[position] as HitNode).dispatchMainPass(event, isInBounds) || dispatched
            } while (++position < mainCount)
        }
        val finalCount = children.size
        var finalDispatched = false
        if (finalCount > 0) {
            val items = children.items
            var position = 0
            do {
                finalDispatched = (items[position] as HitNode).dispatchFinalPass(event) || finalDispatched
            } while (++position < finalCount)
        }
        root.c(event)
        return finalDispatched || dispatched
    }

    override fun f(argument: zzap): zzg {
        val copy = (primary as zzg).a()
        copy.e(secondary as String, argument)
        return copy
    }

    /**
     * Producer side of a singly linked queue. primary is the head and secondary the tail, and both
     * are null together when the queue is empty. notifyAll wakes threads waiting on this handler's
     * monitor.
     */
    @Synchronized
    fun addLast(item: QueuedItem) {
        val tail = secondary as QueuedItem?
        if (tail != null) {
            tail.next = item
            secondary = item
        } else {
            // A head without a tail means the two fields are out of step, so it is reported
            // instead of overwritten.
            if (primary != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = item
            primary = item
        }
        (this as java.lang.Object).notifyAll()
    }

    override fun onConfirm() {
        when (kind) {
            1 -> {
                (primary as ConfirmationDialog).dismiss()
                (secondary as SpinAndWinFragment).getMainViewModel().refreshData()
            }
            5 -> {
                val sheet: BottomSheetDialogFragment = primary as NassWalletBottomSheet
                sheet.dismiss()
                (secondary as ConfirmationDialog).dismiss()
            }
            9 -> {
                (primary as ConfirmationDialog).dismiss()
                val fragment = secondary as ProfileControlsFragment
                val number = u_2.N(fragment.getBinding().numberInput.text.toString()).toString()
                // Only a non-empty number after u_2.N starts a block request; otherwise only the
                // dialog closes.
                if (number.length > 0) {
                    val request = BlockReq(number)
                    val model: ProfileControlsViewModel = fragment.getControlsViewModel()
                    val blockRequest = BlockReq(request.msisdn ?: "")
                    val key = BlockReq::class.simpleName
                    val jobs = model.jobs
                    // A running request of the same class in model.jobs is cancelled and replaced,
                    // so only the latest stays live. With a null key no job is stored and the
                    // request runs on the plain IO dispatcher.
                    if (key != null) {
                        (jobs[key] as WorkJob?)?.cancel(null)
                        jobs[key] = Job()
                    }
                    model.loading.setValue(true)
                    val job = jobs[key] as WorkJob?
                    val context: CoroutineContext =
                        job?.let { Dispatchers.IO + (it as JobElement) } ?: Dispatchers.IO
                    val liveData = a1_2.j(
                        context + model.exceptionHandler,
                        5000L,
                        BlockRequestCall(key, blockRequest, model, null, model.showLoader)
                    )
                    liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(13, ControlsCallback(fragment, 4)))
                }
            }
            12 -> {
                val fragment = primary as UnblockedProfileFragment
                val arguments: BaseBundle? = fragment.arguments
                // Without arguments or the number argument no request runs, but the dialog is
                // still dismissed.
                if (arguments != null) {
                    val number = arguments.getString("ARG_MOBILeNUMBER")
                    if (number != null) {
                        val model = fragment.viewModelLazy.value as UnblockedViewModel
                        val request = BlockReq(number)
                        val key = BlockReq::class.simpleName
                        val jobs = model.jobs
                        if (key != null) {
                            (jobs[key] as WorkJob?)?.cancel(null)
                            jobs[key] = Job()
                        }
                        model.loading.setValue(true)
                        val job = jobs[key] as WorkJob?
                        val context: CoroutineContext =
                            job?.let { Dispatchers.IO + (it as JobElement) } ?: Dispatchers.IO
                        val liveData = a1_2.j(
                            context + model.exceptionHandler,
                            5000L,
                            UnblockRequestCall(key, request, model, null, model.showLoader)
                        )
                        val callback = UnblockedCallback(16, fragment)
                        liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(callback, '\u0000', 0))
                    }
                }
                (secondary as ConfirmationDialog).dismiss()
            }
            14 -> {
                val activity = primary as MainActivity
                val liveData = activity.getMainViewModel().logout()
                val callback = ActivityCallback(activity, 17)
                liveData.observe(activity, ObserverAdapter(20, callback))
                (secondary as LogoutConfirmationDialog).dismiss()
            }
            else -> {
                (primary as ConfirmationDialog).dismiss()
                val fragment = secondary as BlueFragment
                // Progress is shown before the request starts, and the field text is sent as it
                // is, even when empty.
                fragment.showProgress(true)
                val model: BlueViewModel = fragment.getBlueViewModel()
                val text = fragment.getBinding().numberField.text
                val number = DestinationNumber(text)
                val key = DestinationNumber::class.simpleName
                val jobs = model.jobs
                if (key != null) {
                    (jobs[key] as WorkJob?)?.cancel(null)
                    jobs[key] = Job()
                }
                val job = jobs[key] as WorkJob?
                val context: CoroutineContext =
                    job?.let { Dispatchers.IO + (it as JobElement) } ?: Dispatchers.IO
                val liveData = a1_2.j(
                    context + model.exceptionHandler,
                    5000L,
                    DestinationRequestCall(key, number, model, null, model.showLoader)
                )
                val callback = BlueFragmentCallback(fragment, 7)
                liveData.observe(fragment.viewLifecycleOwner, ResultObserver(8, callback))
            }
        }
    }

    /**
     * A null task result passes through to ReportTask; a result that is not a Boolean fails the
     * cast.
     */
    override fun then(result: Any?): Task<Any?> {
        val flag = result as Boolean?
        return (secondary as CrashController).worker.submitTask(ReportTask(this, 2, flag))
    }

    /**
     * Removes and returns the last value stored under key, or null when there is none. Either way
     * the key's entry is moved to just after the head, the end removeLast reaches last. Example:
     * put(k, a) then put(k, b) gives b, then a, then null. A key already present is handed back
     * with offer, since the map keeps the equal key it first stored.
     */
    fun removeAll(key: PoolKey): Any? {
        val entries = secondary as HashMap<Any?, Any?>
        var entry = entries[key] as GroupEntry?
        if (entry == null) {
            entry = GroupEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        // unlink the entry and move it to the head of the list
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = primary as GroupEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = if (values != null) values.size else 0
        val removed: Any?
        if (size > 0) {
            size--
            removed = entry.values.removeAt(size)
        } else {
            removed = null
        }
        return removed
    }

    fun getRegion(): DrawRegion {
        return (secondary as DrawScopeImpl).params.region
    }

    /**
     * Lazy init checked twice. The outer check skips the lock once the file is set, and the inner
     * one stops two threads from both building it. The persistence key in the name gives each app
     * instance its own file.
     */
    fun getPersistedInstallationFile(): File {
        if (primary == null) {
            synchronized(this) {
                if (primary == null) {
                    val app = secondary as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.context.filesDir
                    val name = "PersistedInstallation." + (secondary as AppInstance).getPersistenceKey() + ".json"
                    primary = File(filesDir, name)
                }
            }
        }
        return primary as File
    }

    override fun onVoucherSubmit(voucherNumber: String) {
        val fragment = primary as PurchaseFragment
        val arguments: BaseBundle? = fragment.arguments
        var phoneNumber: String? = null
        // The phone number argument wins. Without it the saved logged-in number is used, or an
        // empty string when none is saved.
        if (arguments?.getString("arg_phone_number") != null) {
            val currentArguments: BaseBundle? = fragment.arguments
            if (currentArguments != null) {
                phoneNumber = currentArguments.getString("arg_phone_number")
            }
        } else {
            val saved = AppPreferences.preferences.getString("com.gardelia.korek.pref_logged_in_number", "")
            phoneNumber = saved ?: ""
        }
        val request = RechargeScratchCardReq(phoneNumber, voucherNumber)
        (secondary as RechargeScratchCardBottomSheet).dismiss()
        val liveData = fragment.getPurchaseViewModel().rechargeScratchCard(request)
        val callback = PurchaseCallback(fragment, 2)
        liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(29, callback))
    }

    /**
     * Kind 1 refreshes data on dismiss as on confirm; the other kinds only close their dialog.
     */
    override fun onDismiss() {
        when (kind) {
            1 -> {
                (primary as ConfirmationDialog).dismiss()
                (secondary as SpinAndWinFragment).getMainViewModel().refreshData()
            }
            5 -> (secondary as ConfirmationDialog).dismiss()
            9 -> (primary as ConfirmationDialog).dismiss()
            12 -> (secondary as ConfirmationDialog).dismiss()
            14 -> (secondary as LogoutConfirmationDialog).dismiss()
            else -> (primary as ConfirmationDialog).dismiss()
        }
    }

    fun getInterval(): Long {
        return (secondary as DrawScopeImpl).params.interval
    }

    override fun onClose() {
        (primary as FailedDialog).dismiss()
        (secondary as RoutingActivity).finish()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * In the install referrer client, code 0 is OK and 2 is FEATURE_NOT_SUPPORTED. Both set
     * is_referrer_updated. Any other code returns without setting it.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // When CrashShield reports this object as crashing, the callback does nothing.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        if (responseCode == 0) {
            try {
                val details: ReferrerDetails = try {
                    (primary as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    // A RemoteException while reading the details returns without setting the
                    // flag.
                    return
                }
                val referrerUrl = details.installReferrer
                // The referrer is stored only when u_2.m accepts it for "fb" or "facebook"; the
                // updated flag is set either way.
                if (referrerUrl != null &&
                    (u_2.m(referrerUrl, "fb", false) || u_2.m(referrerUrl, "facebook", false))
                ) {
                    FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
            }
        } else {
            if (responseCode != 2) {
                return
            }
            try {
                FacebookSdk.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
            }
        }
    }

    /**
     * The JSON is written to a temp file in the same directory and then renamed onto the target,
     * so the target is never written in place. On JSON or IO failure the method returns normally
     * and any earlier file stays.
     */
    fun saveInstallation(entry: PersistedEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // Status is stored as its ordinal number; readInstallation maps it back by index.
            json.put("Status", StatusOrdinals.ordinal(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as AppInstance
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            if (!file.renameTo(getPersistedInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
            // the entry is not persisted on failure
        } catch (e: IOException) {
            // the entry is not persisted on failure
        }
    }

    /**
     * Throws until a measure policy has been stored in the state created by the a_2 constructor.
     */
    fun getIntrinsicSize(): SizePolicy {
        val value = (secondary as ParcelableSnapshotMutableState<*>).value as SizePolicy?
        if (value == null) {
            throw IllegalStateException("Intrinsic size is queried but there is no measure policy in place.")
        }
        return value
    }

    /**
     * Returns null below API 29, where ContentCaptureSession is not available.
     */
    fun getAutofillId(virtualId: Long): AutofillId? {
        if (Build.VERSION.SDK_INT >= 29) {
            val session = primary as ContentCaptureSession
            val holder = ViewAutofill.getAutofillId(secondary as View)
            // A view without an autofill holder fails here with NullPointerException.
            Objects.requireNonNull(holder)
            return CaptureSessionApi29.newAutofillId(session, holder.autofillId as AutofillId, virtualId)
        }
        return null
    }

    /**
     * Consumer side. It returns null at once on an empty queue. Clearing the tail when the last
     * item leaves keeps the rule addLast checks.
     */
    @Synchronized
    fun poll(): QueuedItem? {
        val head = primary as QueuedItem?
        if (head != null) {
            primary = head.next
            if (primary == null) {
                secondary = null
            }
        }
        return head
    }

    override fun toString(): String {
        when (kind) {
            21 -> {
                val variable = primary as GoalVariable?
                var text = "[ "
                if (variable != null) {
                    // Reads nine strengths, so the array must hold at least nine.
                    for (i in 0 until 9) {
                        text = text + (primary as GoalVariable).strengths[i] + " "
                    }
                }
                return text + "] " + (primary as GoalVariable?)
            }
            29 -> {
                // Prints each entry from head to tail as {key:count}, for example
                // GroupedLinkedMap( {a:2}, {b:0} ). The trailing ", " is cut only when at least
                // one entry was printed.
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as GroupEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * A new key is linked just before the head, at the tail end of the list, and keeps its place.
     * For a known key the passed key is handed back with offer. Values for one key stack in
     * insertion order.
     */
    fun put(key: PoolKey, value: Any?) {
        val entries = secondary as HashMap<Any?, Any?>
        var entry = entries[key] as GroupEntry?
        if (entry == null) {
            entry = GroupEntry(key)
            entry.next = entry
            entry.prev = entry
            // link the new entry at the tail of the list
            val head = primary as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(value)
    }

    /**
     * A missing or unparsable file reads as an empty object, so every field takes its default:
     * null strings, zero times and status index 0.
     */
    fun readInstallation(): PersistedEntry {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getPersistedInstallationFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // An index outside the status table throws here.
        val status = StatusOrdinals.values(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val tokenCreation: Long? = tokenCreationEpochInSecs
        val expires: Long? = expiresInSecs
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // PersistedEntry takes expires before tokenCreation; keep this order.
        return PersistedEntry(fid, status, authToken, refreshToken, expires, tokenCreation, fisError)
    }

    /**
     * Scans from the tail toward the head and takes the last value of the first entry that has
     * one. Each entry found empty is unlinked, removed from the map and its key handed back with
     * offer. Example: with A:[] then B:[x], the first call returns x. The next call drops B and A
     * and returns null once only the head is left.
     */
    fun removeLast(): Any? {
        val head = primary as GroupEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.values
            var size = if (values != null) values.size else 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // the entry has no values left: unlink and drop it
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val entries = secondary as HashMap<Any?, Any?>
            val key = last.key
            entries.remove(key)
            (key as PoolKey).offer()
            // last.prev still points into the list after unlinking, because only the neighbours'
            // links were changed.
            last = last.prev
        }
    }

    fun setInterval(interval: Long) {
        (secondary as DrawScopeImpl).params.interval = interval
    }

    fun getMap(): Map<*, *> {
        return primary as Map<*, *>
    }

    companion object {

        @JvmStatic
        fun isSdmFileExist(): Boolean {
            val file = File(SdmPaths.FILE_PATH)
            LogUtils.log("SdmFileManager", "the file isFileExist is " + file.exists())
            return file.exists()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): AnimatedResource {
            // A drawable that is not animated, such as a single-frame image, is rejected with
            // IOException.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedResource(1, drawable)
        }

        @JvmStatic
        fun jsonOptionsOf(vararg names: String): MultiTypeHandler {
            try {
                val encoded = arrayOfNulls<ByteSequence>(names.size)
                val buffer = ByteQueue()
                for (i in names.indices) {
                    // each name is written as a quoted JSON string with escaped characters
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENTS
                    buffer.writeByteValue(34)
                    val length = name.length
                    var last = 0
                    for (position in 0 until length) {
                        val ch = name[position]
                        val replacement: String
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // The unescaped run before the replacement is copied first, then last
                        // moves past the replaced character.
                        if (last < position) {
                            buffer.writeUtf8Range(last, position, name)
                        }
                        buffer.writeUtf8Text(replacement)
                        last = position + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8Range(last, length, name)
                    }
                    buffer.writeByteValue(34)
                    buffer.readByte()
                    encoded[i] = buffer.readBytes(buffer.size)
                }
                val copy = names.clone()
                // The names array is cloned, so later changes by the caller do not reach the
                // handler. Kind 17 holds the names and the built options.
                return MultiTypeHandler(copy, 17, OptionsBuilder.build(encoded))
            } catch (e: IOException) {
                // IOException is rethrown as AssertionError, so callers see no checked exception.
                throw AssertionError(e)
            }
        }
    }
}
