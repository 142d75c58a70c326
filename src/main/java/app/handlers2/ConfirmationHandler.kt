/*
 * Serves unrelated roles chosen by the constructor that filled the untyped fields target and
 * secondary. With a dialog and a JalviLiaFragment, confirming sends a gift request through the
 * fragment's view model. With no arguments, release works on a lock map and a LockPool. With an
 * IBinder, the binder is wrapped according to its interface descriptor. Each method casts both
 * fields to the types its own role expects.
 */
package app.handlers2

import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.liveData
import app.feedback.FunctionObserver
import app.listeners.DialogCallback
import app.locks.LockEntry
import app.locks.LockPool
import com.bumptech.glide.util.Preconditions
import com.gardelia.korek.apis.models.SendGiftReq
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaFragment
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaViewModel
import com.google.android.gms.cloudmessaging.zzd
import jalvilia.JalviLiaCallback
import jalvilia.SendGiftCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import ui.rating.OnItemClickListener

class ConfirmationHandler : OnItemClickListener, DialogCallback {

    @JvmField val target: Any?
    @JvmField val secondary: Any?

    constructor() {
        // Lock role: target maps each key to its held LockEntry, and secondary is the pool that
        // entries return to once no one holds them.
        this.target = HashMap<String, LockEntry>()
        this.secondary = LockPool(1)
    }

    constructor(target: Any?, secondary: Any?) {
        this.target = target
        this.secondary = secondary
    }

    override fun onConfirm() {
        // The dialog is dismissed first, so it closes even when the fragment has no offer and
        // nothing is sent.
        var target = target as ConfirmationDialog
        target.dismiss()


        var source = secondary as JalviLiaFragment

        source.offer?.apply {

            val viewModel: JalviLiaViewModel = source.jalviLiaViewModel
            val number = source.binding.editText.text.toString().trim()
            // Missing offer fields become empty strings, so a request is always built; the number
            // is the trimmed text of the edit field.
            val idData = this.idData ?: ""
            var name = this.name ?: ""

            var jalviLiaId = this.giftDataId ?: ""
            val request = SendGiftReq(idData, jalviLiaId, name, number)


            // The request class name keys the view model's jobs map; replacing the stored Job
            // cancels the job that an earlier confirm's send ran under.
            val requestKey = SendGiftReq::class.qualifiedName
            val job = viewModel.jobs
            if (requestKey != null) {
                job[requestKey]?.cancel(null)
                job[requestKey] = Job()
            }
            viewModel.statusLiveData.setValue(true)

            // The send runs on the IO dispatcher under the new Job; a null key stores no job and
            // uses plain Dispatchers.IO.
            val context = job[requestKey]?.let { Dispatchers.IO + it } ?: Dispatchers.IO

            // The liveData builder starts SendGiftCoroutine when it is observed and cancels it
            // 5000 ms after the last observer goes inactive.
            val liveData = liveData(
                context
                        + viewModel.helper,
                timeoutInMs = 5000L,
                block = SendGiftCoroutine(
                    requestKey,
                    request,
                    viewModel,
                    viewModel.repository
                )
            )
            // Tied to the fragment's view lifecycle, so results stop arriving once the view is
            // destroyed.
            liveData.observe(
                source.viewLifecycleOwner,
                FunctionObserver(JalviLiaCallback(source, 0))
            )
        }
    }

    override fun onCancel() {
        (target as ConfirmationDialog).dismiss()
    }

    constructor(paramIBinder: IBinder){
        var s: String? = paramIBinder.getInterfaceDescriptor()
        // A Messenger binder goes into target, and the compat descriptor is wrapped in zzd and
        // goes into secondary; the other field stays null.
        if ("android.os.IMessenger" == s) {
            this.target = Messenger(paramIBinder)
            this.secondary = null
        } else if ("com.google.android.gms.iid.IMessengerCompat" == s) {
            this.secondary = zzd(paramIBinder)
            this.target = null
        } else {
            // Any other descriptor is logged and rejected with RemoteException; a null descriptor
            // becomes the text "null" first.
            s = s.toString()

            Log.w(
                "MessengerIpcClient",
                if (s.length != 0) "Invalid interface descriptor: $s" else "Invalid interface descriptor: "
            )
            throw RemoteException()
        }
    }

    /**
     * Releases one hold on the lock for [key] and returns the lock to the pool once nobody holds it.
     */
    fun release(key: String) {
        val lockEntry: LockEntry
        // The count check, removal and pooling share the handler's monitor, so concurrent releases
        // of one key see a consistent count.
        synchronized(this) {
            val map = this.target as HashMap<String, LockEntry>
            val entry = map[key]
            // A key with no entry fails here, before any count changes.
            Preconditions.checkNotNull(entry, "Argument must not be null")
            lockEntry = entry as LockEntry

            if (lockEntry.count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + lockEntry.count
                )
            }
            // Example: a count of 2 becomes 1 and the entry stays in the map; a count of 1 becomes
            // 0, and the entry is removed and offered to the pool.
            lockEntry.count = lockEntry.count - 1
            if (lockEntry.count == 0) {
                val removed = (this.target as HashMap<String, LockEntry>).remove(key)!!
                // Checks that the map still held this same entry object under the key.
                if (removed != lockEntry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lockEntry + ", " +
                                "but actually removed: " + removed + ", safeKey: " + key
                    )
                }
                val pool = this.secondary as LockPool

                // Keep at most 10 unused locks for reuse.
                synchronized(pool.queue) {
                    if (pool.queue.size < 10) {
                        pool.queue.offer(
                            removed
                        )
                    }
                }
            }
        }

        // Unlocking happens after the monitor is left, and it runs even when the entry has just
        // gone back to the pool.
        lockEntry.lock.unlock()
    }
}
