// Stand-in for a part of the code-scanner library (com.budiyev.android.codescanner, served by no registry
// here): the decoder whose frames a worker thread (app.log.DecodeWorker) searches one at a time, handing
// a code found to the callback's owner.
package decoder

import com.google.zxing.MultiFormatReader

class CodeDecoder(val callback: Callback?) {
    /** Who gets the codes found: the screen that scans. */
    class Callback(val owner: Any)

    val lock = Object()
    var pendingReader: CodeReader? = null
    val formatReader = MultiFormatReader()

    /** 0 new, 2 waiting for a frame, 3 decoding, 4 found, 5 stopped. */
    @Volatile
    var state = 0

    /** Queues [reader] for the worker, replacing a frame not yet taken. */
    fun decode(reader: CodeReader) {
        synchronized(lock) {
            pendingReader = reader
            lock.notifyAll()
        }
    }

    companion object {
        /** Moves [decoder] to [state]; a stopped decoder stays stopped, and the move then fails. */
        @JvmStatic
        fun transitionTo(decoder: CodeDecoder, state: Int): Boolean {
            if (decoder.state == 5) return false
            decoder.state = state
            return true
        }
    }
}
