/*
 * Runs one blocking load while holding a semaphore permit, so no more loads run at once than the
 * semaphore has permits.
 */
package app.ui

import coil.request.Options
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.EmptyCoroutineContext

class DrawableLoader(
    val session: ImageSource,
    val dispatcher: Options,
    val semaphore: Semaphore,
    val callback: ExifOrientationPolicy,
) {
    suspend fun load(): DrawableEntry {
        // Suspends while no permit is free; release in finally gives the permit back even when the
        // load throws or is cancelled.
        semaphore.acquire()
        try {
            // The blocking work runs interruptibly while a permit is held.
            return runInterruptible(EmptyCoroutineContext, androidx.activity.b_2(13, this@DrawableLoader)) as DrawableEntry
        } finally {
            semaphore.release()
        }
    }
}
