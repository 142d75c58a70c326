package app.ui

import coil.request.Options as ImageDispatcher
import coil.decode.ExifOrientationPolicy as LogWriter
import coil.decode.ImageSource as SessionBase
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.EmptyCoroutineContext

class DrawableLoader(
    val session: SessionBase,
    val dispatcher: ImageDispatcher,
    val semaphore: Semaphore,
    val callback: LogWriter,
) {
    suspend fun load(): DrawableEntry {
        // Acquire stays outside the try, so a cancellation while waiting for a permit never
        // releases one that was not taken.
        semaphore.acquire()
        try {
            // The blocking work runs interruptibly while a permit is held.
            return runInterruptible(EmptyCoroutineContext, androidx.activity.b_2(13, this@DrawableLoader)) as DrawableEntry
        } finally {
            semaphore.release()
        }
    }
}
