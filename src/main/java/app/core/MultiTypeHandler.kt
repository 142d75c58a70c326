/*
 * Gathers many unrelated jobs behind one class, where the constructor chosen fixes `kind` and
 * fills `primary` and `secondary` with the objects a later method expects. Dialog, click, voucher
 * and install-referrer callbacks cast the two slots to fragments, dialogs and view models, then
 * start requests whose results come back through LiveData observers. Other instances act as a
 * synchronized FIFO queue (`addLast` and `poll`), a JSON-backed store for installation state, a
 * session-start logger, or accessors over a draw scope, compose state or content-capture session.
 * Each method works only on an instance built with matching slot contents; any other pairing fails
 * with a ClassCastException.
 */
package app.core

import app.main.actions.MainActivityCallback as ActivityCallback
import app.offers.ActionClickListener
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.StatuscodeResp
import com.gardelia.korek.apis.models.accounts.Account
import listeners.ClickListener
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.a_2
import androidx.lifecycle.liveData
import appcore.AppInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.blue.page.BlueResponseHandler as BlueFragmentCallback
import app.blue.page.destinationSubmit
import byteoptions.OptionsBuilder
import bytestore.ByteQueue
import okio.ByteString
import app.listeners.FailedDialogCallback as CloseListener
import app.listeners.DialogCallback as ConfirmListener
import capturecompat.CaptureSessionApi29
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
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drawing.DrawScopeImpl
import enums.StatusOrdinals
import eventlog.EventLogger
import app.handlers.CallbackDispatcher as UnblockedCallback
import graphics.DrawRegion
import imagedecode.HeaderListener
import imageoptions.DecodeOptions
import imaging.AnimatedResource
import com.google.firebase.installations.FirebaseInstallations as Installations
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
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
import androidx.compose.ui.layout.MeasurePolicy
import app.callbacks.FunctionObserver as ResultObserver
import logging.LogUtils
import app.callbacks.FunctionObserver as ObserverAdapter
import org.json.JSONException
import org.json.JSONObject
import persistence.PersistedEntry
import app.prefs.PrefsMigration as AppPreferences
import app.fetch.BlockRequestCoroutine as BlockRequestCall
import app.fetch.ProfileControlsCallback as ControlsCallback
import activeoffer.ResultCallback
import queue.QueuedItem
import realtime.CachedConfigs
import realtime.ConfigFetcher
import realtime.MetadataStore
import realtime.StreamConnection
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import sdm.SdmPaths
import sessions.StartEvent
import addbalance.InstallListener as VoucherListener
import state.Policies
import state.StateFactory
import kotlinx.coroutines.tasks.await
import transforms.TransformHelper
import app.unblock.UnblockLoader as UnblockRequestCall
import vectors.ItemVector
import viewcompat.ViewAutofill

/**
 * Shared implementation whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the objects each kind works on.
 */
class MultiTypeHandler : ConfirmListener, InstallReferrerStateListener, ClickListener,
    VoucherListener, CloseListener {

    /**
     * Fixed at construction; it selects the branch taken in onConfirm and onCancel.
     */
    @JvmField
    val kind: Int

    /**
     * Role depends on the constructor: queue head for `addLast`/`poll`, lazily built File cached
     * by `getPersistedInstallationFile`, the dialog or fragment a callback dismisses, the HashMap
     * returned by `getMap`, and so on.
     */
    override var primary: Any? = null

    /**
     * Partner slot to `primary`: queue tail, the AppInstance used for installation files, the
     * DrawScopeImpl behind the interval and region accessors, or the dialog or fragment a callback
     * acts on.
     */
    override var secondary: Any? = null

    /**
     * Leaves `primary` null, which `getPersistedInstallationFile` reads as "file not yet built"
     * when `secondary` is an AppInstance.
     */
    constructor(kind: Int, secondary: Any?) {
        this.kind = kind
        this.secondary = secondary
    }

    /**
     * Fills all three fields; the Boolean does not change any stored state.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Both slots stay null, which is the empty state `addLast` and `poll` expect.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same fields as the four-argument form, in a different parameter order; `jsonOptionsOf`
     * builds kind 17 through it.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kinds 11 and 28 get their own empty containers. Every other kind gets a 16-slot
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
            else -> {
                primary = ItemVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
        }
    }

    /**
     * Kind 25: the state starts with a null value, so `getIntrinsicSize` throws until a
     * MeasurePolicy is stored in it.
     */
    constructor(node: a_2) {
        this.kind = 25
        this.primary = node
        this.secondary = StateFactory.createState(null, Policies.standard)
    }

    /**
     * Kind 26: the two slots are what `logSessionStart` casts, though it needs `primary` to be an
     * Installations instance.
     */
    constructor(firebaseInstallations: InstallationsApi, eventGDTLogger: EventLogger) {
        this.kind = 26
        this.primary = firebaseInstallations
        this.secondary = eventGDTLogger
    }

    /**
     * Kind 10 with only a Context; `secondary` is set to null explicitly.
     */
    constructor(context: Context) {
        this.kind = 10
        this.primary = context
        this.secondary = null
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
        // The same set is stored in `primary` and passed to the StreamConnection, so listeners
        // added through `primary` are seen by the connection.
        val listeners = LinkedHashSet<Any?>()
        this.primary = listeners
        this.secondary = StreamConnection(app, installations, fetcher, configs, context, listeners, metadata, service)
    }

    constructor(drawScope: DrawScopeImpl) {
        this.kind = 8
        this.secondary = drawScope
        // `secondary` is assigned first, so the draw scope is already in place when the helper
        // receives this object.
        this.primary = TransformHelper(12, this)
    }

    /**
     * Resolves the installation ID first, falling back to an empty ID on any Exception, stamps it
     * on the event's info, then logs the event. A RuntimeException while logging is written to the
     * log and not rethrown, so callers never see logging failures.
     */
    suspend fun logSessionStart(event: StartEvent) {
        val sessionInfo = event.info
        val installationId: String = try {
            (primary as Installations).id.await()
        } catch (e: Exception) {
            Log.e("SessionCoordinator", "Error getting Firebase Installation ID: $e. Using an empty ID")
            ""
        }
        // Set before logging so the logged event carries the ID.
        sessionInfo.installationId = installationId
        try {
            (secondary as EventLogger).log(event)
            Log.i("SessionCoordinator", "Successfully logged Session Start event: " + event.info.sessionId)
        } catch (e: RuntimeException) {
            Log.e("SessionCoordinator", "Error logging Session Start event to DataTransport: ", e)
        }
    }

    /**
     * Appends to a singly linked FIFO where `primary` is the head and `secondary` the tail; both
     * are null or both non-null. Example: on an empty queue, adding A makes head and tail A;
     * adding B sets A.next to B and the tail to B. `notifyAll` wakes threads waiting on this
     * object's monitor.
     */
    @Synchronized
    fun addLast(item: QueuedItem) {
        val tail = secondary as QueuedItem?
        if (tail != null) {
            tail.next = item
            secondary = item
        } else {
            // A head with no tail breaks the queue's invariant, so it fails instead of overwriting
            // the head.
            if (primary != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = item
            primary = item
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Confirm action per kind: 1 reloads the main data, 5 closes the wallet sheet, 9 sends a block
     * request, 12 an unblock request, 14 a logout, and every other kind submits the destination
     * number.
     */
    override fun onConfirm() {
        when (kind) {
            1 -> {
                (primary as ConfirmationDialog).dismiss()
                (secondary as SpinAndWinFragment).mainViewModel.loadData(false, true, true, true)
            }
            5 -> {
                // The sheet is closed before the confirmation dialog.
                val sheet: BottomSheetDialogFragment = primary as NassWalletBottomSheet
                sheet.dismiss()
                (secondary as ConfirmationDialog).dismiss()
            }
            9 -> {
                (primary as ConfirmationDialog).dismiss()
                val fragment = secondary as ProfileControlsFragment
                val number = fragment.binding.inputField.text.toString().trim()
                // Only a non-empty number after trimming starts a block request; otherwise only the
                // dialog closes.
                if (number.length > 0) {
                    val request = BlockReq(number)
                    // The number sent is the request's msisdn, or an empty string if that is null.
                    val model: ProfileControlsViewModel = fragment.controlsViewModel
                    val blockRequest = BlockReq(request.msisdn ?: "")
                    // Jobs are keyed by the request class's simple name. Any earlier job under
                    // that key is cancelled and replaced, so a repeated confirm cancels the
                    // previous request. If the name is null, no job is stored, the lookup finds
                    // nothing and the plain IO dispatcher is used.
                    val key = BlockReq::class.simpleName
                    val jobs = model.jobs
                    if (key != null) {
                        (jobs[key] as Job?)?.cancel(null)
                        jobs[key] = Job()
                    }
                    // Loading is shown before the request starts; the observer callback handles
                    // the result.
                    model.loadingState.setValue(true)
                    val job = jobs[key] as Job?
                    val context: CoroutineContext =
                        job?.let { Dispatchers.IO + (it as Job) } ?: Dispatchers.IO
                    // The 5000 ms timeout keeps the block running for that long after the last
                    // active observer goes away before it is cancelled.
                    val liveData = liveData<ApiDataModel<*, StatuscodeResp>>(
                        context + model.exceptionHandler,
                        5000L,
                        { with(BlockRequestCall(key, blockRequest, model, model.mainRepository)) { invoke() } }
                    )
                    // The observer is bound to the fragment's view lifecycle, so results stop
                    // arriving once the view is destroyed.
                    liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(13, ControlsCallback(fragment, 4)))
                }
            }
            // The number comes from the fragment's arguments. If the arguments or the number are
            // missing, no request is made, but the dialog below is still dismissed.
            12 -> {
                val fragment = primary as UnblockedProfileFragment
                val arguments: BaseBundle? = fragment.arguments
                if (arguments != null) {
                    val number = arguments.getString("ARG_MOBILeNUMBER")
                    if (number != null) {
                        val model = fragment.getViewModel()
                        val request = BlockReq(number)
                        val key = BlockReq::class.simpleName
                        val jobs = model.jobs
                        if (key != null) {
                            (jobs[key] as Job?)?.cancel(null)
                            jobs[key] = Job()
                        }
                        // Same cancel-and-replace job handling as in kind 9, keyed by the same
                        // class name.
                        model.loadingState.setValue(true)
                        val job = jobs[key] as Job?
                        val context: CoroutineContext =
                            job?.let { Dispatchers.IO + (it as Job) } ?: Dispatchers.IO
                        val liveData = liveData<ApiDataModel<*, Any>>(
                            context + model.exceptionHandler,
                            5000L,
                            { UnblockRequestCall(key, request, model, model.mainRepository).load(this) }
                        )
                        val callback = UnblockedCallback(16, fragment)
                        liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(callback, '\u0000', 0))
                    }
                }
                (secondary as ConfirmationDialog).dismiss()
            }
            // Starts logout and observes the result with the activity as lifecycle owner before
            // closing the logout dialog.
            14 -> {
                val activity = primary as MainActivity
                val liveData = activity.viewModel.logout()
                val callback = ActivityCallback(activity, 17)
                liveData.observe(activity, ObserverAdapter(20, callback))
                (secondary as LogoutConfirmationDialog).dismiss()
            }
            else -> {
                (primary as ConfirmationDialog).dismiss()
                // Progress is shown through the fragment, not a loading state on the view model,
                // and the raw input text is wrapped as the destination number.
                val fragment = secondary as BlueFragment
                fragment.showProgress(true)
                val model: BlueViewModel = fragment.viewModel
                val text = fragment.binding.phoneInput.text
                val number = DestinationNumber(text)
                val key = DestinationNumber::class.simpleName
                val jobs = model.jobs
                if (key != null) {
                    (jobs[key] as Job?)?.cancel(null)
                    jobs[key] = Job()
                }
                val job = jobs[key] as Job?
                val context: CoroutineContext =
                    job?.let { Dispatchers.IO + (it as Job) } ?: Dispatchers.IO
                val liveData = liveData<ApiDataModel<*, Any?>>(
                    context + model.exceptionHandler,
                    5000L,
                    { destinationSubmit(key, number, model, model.mainRepository) }
                )
                // The result goes to the fragment's response handler through a separate observer
                // type.
                val callback = BlueFragmentCallback(fragment, 7)
                liveData.observe(fragment.viewLifecycleOwner, ResultObserver(8, callback))
            }
        }
    }

    /**
     * Valid only for kind 8, where `secondary` is the draw scope.
     */
    fun getRegion(): DrawRegion {
        return (secondary as DrawScopeImpl).params.region
    }

    /**
     * Builds `filesDir/PersistedInstallation.<persistence key>.json` once and caches it in
     * `primary`. The second null check inside the lock stops two threads from both building the
     * File, and `checkNotDeleted` runs before the app's context is used.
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

    /**
     * The phone number comes from the fragment's `arg_phone_number` argument when present,
     * otherwise from the saved logged-in number. The voucher sheet in `secondary` is dismissed
     * before the recharge request, and it is also handed to the result callback.
     */
    override fun redeemVoucher(voucherNumber: String) {
        val fragment = primary as PurchaseFragment
        val arguments: BaseBundle? = fragment.arguments
        var phoneNumber: String? = null
        if (arguments?.getString("arg_phone_number") != null) {
            val currentArguments: BaseBundle? = fragment.arguments
            if (currentArguments != null) {
                phoneNumber = currentArguments.getString("arg_phone_number")
            }
        } else {
            val saved = AppPreferences.preferences.getString("com.gardelia.korek.pref_logged_in_number", "")
            // A null preference value becomes an empty string, so the request never gets a null
            // number from this branch.
            phoneNumber = saved ?: ""
        }
        val request = RechargeScratchCardReq(phoneNumber, voucherNumber)
        (secondary as RechargeScratchCardBottomSheet).dismiss()
        val liveData = fragment.getViewModel().rechargeScratchCard(request)
        val callback = ResultCallback(fragment, 8, secondary)
        liveData.observe(fragment.viewLifecycleOwner, ObserverAdapter(29, callback))
    }

    /**
     * Cancel per kind. Kind 1 does exactly what confirm does, reload included. Kinds 5, 12 and 14
     * close the dialog in `secondary`, while 9 and every other kind close the one in `primary`.
     */
    override fun onCancel() {
        when (kind) {
            1 -> {
                (primary as ConfirmationDialog).dismiss()
                (secondary as SpinAndWinFragment).mainViewModel.loadData(false, true, true, true)
            }
            5 -> (secondary as ConfirmationDialog).dismiss()
            9 -> (primary as ConfirmationDialog).dismiss()
            12 -> (secondary as ConfirmationDialog).dismiss()
            14 -> (secondary as LogoutConfirmationDialog).dismiss()
            else -> (primary as ConfirmationDialog).dismiss()
        }
    }

    /**
     * Reads the interval from the draw scope's params; pairs with `setInterval`.
     */
    fun getInterval(): Long {
        return (secondary as DrawScopeImpl).params.interval
    }

    /**
     * The failure dialog is dismissed before the routing activity finishes.
     */
    override fun onClose() {
        (primary as FailedDialog).dismiss()
        (secondary as RoutingActivity).finish()
    }

    /**
     * The switch-account sheet's choice: a chosen account is switched to through the sheet's listener.
     */
    override fun onClick(action: Int, account: Account?) {
        // The chosen account is passed to an ActionClickListener and its click is fired with no
        // view.
        if (action == ClickListener.ACTION_GO_TO_ACCOUNT) {
            ActionClickListener(primary, 19, account).onClick(null)
        }
        // Add signs in an existing line and create signs up a new one, on the registration screen.
        if (action == ClickListener.ACTION_ADD || action == ClickListener.ACTION_CREATE) {
            // `secondary` must be a Fragment here. The first intent flag is true for create and
            // the second for add, and the dialog in `primary` closes after the activity starts.
            val fragment = secondary as androidx.fragment.app.Fragment
            fragment.startActivity(app.compat.CompatHelper.createRegistrationModeIntent(
                action == ClickListener.ACTION_CREATE, action == ClickListener.ACTION_ADD, null, fragment.requireContext()))
            (primary as androidx.fragment.app.DialogFragment).dismiss()
        }
    }

    /**
     * A dropped connection to the referrer service is ignored.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Response 0 is OK in the Install Referrer API. In that case the referrer is kept only if it
     * contains "fb" or "facebook" (case-sensitive), and the updated flag is then always set.
     * Response 2, feature not supported, sets only the flag. Any other code returns with nothing
     * written. Throwables go to the crash shield instead of propagating.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        if (responseCode == 0) {
            try {
                val details: ReferrerDetails = try {
                    (primary as InstallReferrerClient).installReferrer
                } catch (e: RemoteException) {
                    // A RemoteException while reading details returns before the updated flag is
                    // written.
                    return
                }
                val referrerUrl = details.installReferrer
                if (referrerUrl != null &&
                    (referrerUrl.contains("fb", false) || referrerUrl.contains("facebook", false))
                ) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                        .putString("install_referrer", referrerUrl).apply()
                }
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
            }
        } else {
            if (responseCode != 2) {
                return
            }
            try {
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                    .putBoolean("is_referrer_updated", true).apply()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, this)
            }
        }
    }

    /**
     * Serialises the entry to JSON, writes it to a temp file in filesDir, then renames it onto the
     * persisted path, so that path is replaced only after a complete write. A failed write closes
     * the stream, deletes the temp file and rethrows. JSON, write and rename failures all end in
     * the outer catches, so nothing is persisted and the caller is not told.
     */
    fun saveInstallation(entry: PersistedEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // The status is stored as an ordinal; `readInstallation` maps it back through the same
            // helper.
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
            try {
                stream.write(json.toString().toByteArray(charset("UTF-8")))
                stream.close()
            } catch (e: IOException) {
                runCatching { stream.close() }
                file.delete()
                throw e
            }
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
     * Valid for kind 25. It reads the current MeasurePolicy from the compose state in `secondary`
     * and throws if none is stored yet.
     */
    fun getIntrinsicSize(): MeasurePolicy {
        val value = (secondary as MutableState<*>).value as MeasurePolicy?
        if (value == null) {
            throw IllegalStateException("Intrinsic size is queried but there is no measure policy in place.")
        }
        return value
    }

    /**
     * Needs API 29 or above and returns null on older versions. It builds a virtual autofill ID
     * under the view's own ID through the content-capture session; `requireNonNull` throws if the
     * view yields no holder.
     */
    fun getAutofillId(virtualId: Long): AutofillId? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val session = primary as ContentCaptureSession
            val holder = ViewAutofill.getAutofillId(secondary as View)
            Objects.requireNonNull(holder)
            return CaptureSessionApi29.newAutofillId(session, holder.autofillId as AutofillId, virtualId)
        }
        return null
    }

    /**
     * Removes and returns the head without waiting; an empty queue gives null. Removing the last
     * item also clears the tail, which keeps both slots null together. Example: with A then B
     * queued, `poll` returns A and leaves B as both head and tail.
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

    /**
     * Reads the whole persisted file in 16 KB chunks. A missing, unreadable or malformed file
     * gives an empty JSON object, so the defaults apply: null strings, status index 0 and zero
     * times.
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
        // A null fallback keeps absent string fields null rather than empty.
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored ordinal indexes the status table directly, so an index outside it throws.
        val status = StatusOrdinals.values(5)[statusIndex]
        // A status of 0 is rejected with "Null registrationStatus" before the entry is built.
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val tokenCreation: Long? = tokenCreationEpochInSecs
        val expires: Long? = expiresInSecs
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // Returns the entry with the strings from the JSON and the two timing values boxed as
        // Longs.
        return PersistedEntry(fid, status, authToken, refreshToken, expires, tokenCreation, fisError)
    }

    /**
     * Writes the interval into the draw scope's params, the same field `getInterval` reads.
     */
    fun setInterval(interval: Long) {
        (secondary as DrawScopeImpl).params.interval = interval
    }

    /**
     * Valid for kind 28, where `primary` is the HashMap the constructor created.
     */
    fun getMap(): Map<*, *> {
        return primary as Map<*, *>
    }

    companion object {

        /**
         * Logs whether the file at the fixed path exists, then returns a second existence check.
         */
        @JvmStatic
        fun isSdmFileExist(): Boolean {
            val file = File(SdmPaths.FILE_PATH)
            LogUtils.log("SdmFileManager", "the file isFileExist is " + file.exists())
            return file.exists()
        }

        /**
         * Decodes through a header listener that applies the target size and options. Any result
         * that is not an AnimatedImageDrawable throws an IOException, so callers always get an
         * animated drawable wrapped in a kind-1 resource.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): AnimatedResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedResource(1, drawable)
        }

        @JvmStatic
        fun jsonOptionsOf(vararg names: String): MultiTypeHandler {
            try {
                val encoded = arrayOfNulls<ByteString>(names.size)
                val buffer = ByteQueue()
                for (i in names.indices) {
                    // each name is written as a quoted JSON string with escaped characters
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENTS
                    buffer.writeByteValue(34)
                    val length = name.length
                    // `last` marks the start of the pending unchanged run. Example: for "x" +
                    // U+2028 + "y", the code writes the quote, the range "x", then the escape
                    // text. `last` becomes 2, and after the loop the range "y" and the closing
                    // quote follow.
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
                    // Drops the opening quote, then drains the rest, so each stored value runs
                    // from the first character through the closing quote and the buffer is empty
                    // for the next name.
                    buffer.readByte()
                    encoded[i] = buffer.readBytes(buffer.size)
                }
                // The names are cloned, so later changes to the caller's array do not reach the
                // stored copy.
                val copy = names.clone()
                return MultiTypeHandler(copy, 17, OptionsBuilder.build(encoded))
            } catch (e: IOException) {
                // Any IOException raised while building the options is rethrown as an
                // AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
