package app.image

import android.os.Looper
import android.view.View
import androidx.lifecycle.b0_2
import coil.request.ViewTargetRequestDelegate
import ns.y1

/**
 * Manages the view request lifecycle and handles cancelling requests and resuming requests.
 */
class ViewRequestTracker : View.OnAttachStateChangeListener {

    @JvmField var disposable: RequestDisposable? = null
    @JvmField var restart = false
    @JvmField var job: y1? = null
    @JvmField var requestDelegate: ViewTargetRequestDelegate? = null

    /**
     * Synchronized, so the reuse check and the replacement of disposable cannot interleave between
     * threads.
     */
    @Synchronized
    fun takeDisposable(): RequestDisposable {
        // Fast path: reuse the current disposable on the main thread after the view was reattached.
        val disposable = disposable
        // Reuse happens only on the main thread, and only once per attach. Clearing restart sends
        // the next call down the slow path.
        if (disposable !== null &&
            Looper.myLooper() === Looper.getMainLooper() &&
            restart
        ) {
            this.restart = false
            return disposable
        }

        // Slow path: cancel the pending job and replace the current disposable.
        job?.c(null)
        job = null

        // Each slow-path call stores a new disposable. Earlier callers keep the one they were
        // given.
        return RequestDisposable(2)
            .apply { this@ViewRequestTracker.disposable = this }
    }

    /**
     * Does nothing when no request delegate is set.
     */
    override fun onViewAttachedToWindow(v: View?) {
        requestDelegate?.run {
            // Lets the next main-thread takeDisposable call reuse the current disposable.
            restart = true
            a.b(b)
        }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        requestDelegate?.run {
            e_2.c(null)
            val observer = c
            if (observer is b0_2) {
                d.c(observer)
            }
            d.c(this)
        }
    }
}
