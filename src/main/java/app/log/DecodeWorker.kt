/*
 * Runs one of two loops on its own thread, chosen by the constructor: a log-printing loop for a
 * LogWriteManager or a decoding loop for a CodeDecoder. In log mode it opens the manager's writer
 * under LogWriteManager.lock and prints pending entries until running turns false or printing
 * throws. It then writes a closing entry, closes the writer and clears running. In decode mode it
 * waits on the decoder's lock for a queued CodeReader, takes it, decodes with formatReader and
 * posts any non-null result to the owning QrCodeActivity's UI thread, calling
 * CodeDecoder.transitionTo at each stage.
 */
package app.log

import android.app.Activity
import android.util.Log
import app.crypto.CallbackRunnable
import com.gardelia.korek.qrReader.QrCodeActivity
import com.google.zxing.ReaderException
import decoder.CodeDecoder
import decoder.CodeReader
import com.google.zxing.Result as ScanResult

class DecodeWorker : Thread {

    /**
     * Selects the loop in run: 0 means log printing and any other value means decoding; only the
     * constructors set it.
     */
    @JvmField
    val mode: Int
    /**
     * Holds either a LogWriteManager or a CodeDecoder to match mode, and run casts it without
     * checking.
     */
    @JvmField
    val target: Any

    constructor(manager: LogWriteManager) : super() {
        mode = 0
        target = manager
    }

    constructor(decoder: CodeDecoder) : super("cs-decoder") {
        mode = 1
        target = decoder
    }

    override fun run() {
        when (mode) {
            0 -> {
                val manager = target as LogWriteManager
                // Opening while holding the shared lock keeps this step from running alongside
                // other code that holds LogWriteManager.lock.
                synchronized(LogWriteManager.lock) {
                    val writer = manager.writer
                    writer.open(manager.level, manager.maxFileSize, manager.maxFileCount, manager.logPath)
                }

                while (manager.running) {
                    var errmsg = "PrintWoker InterruptedException"
                    try {
                        LogWriteManager.printPending(manager, manager)
                        // A normal return repeats the loop, so printing goes on while running
                        // stays true; any thrown failure logs a message and leaves the loop.
                        continue
                    } catch (e: InterruptedException) {
                        // keeps the default message
                    } catch (e: Exception) {
                        errmsg = "PrintWoker IllegalMonitorStateException"
                    } catch (e: Error) {
                        errmsg = "PrintWoker Error"
                    }
                    Log.i("LogWriteManager", errmsg)
                    break
                }
                Log.i("LogWriteManager", "PrintWoker end.")
                val writer = manager.writer
                if (writer != null) {
                    val logEntry = LogEntry()
                    logEntry.level = "I"
                    logEntry.tag = "LogWriteManager"
                    logEntry.message = "PrintWoker end."
                    logEntry.type = "log"
                    logEntry.error = null
                    writer.write(logEntry)
                    manager.writer.close()
                }
                // This is cleared even after a failure, so the manager then sees the worker as
                // stopped.
                manager.running = false
            }
            else -> {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                val decoder = target as CodeDecoder

                while (true) {
                    CodeDecoder.transitionTo(decoder, 2)
                    val result: ScanResult? = try {
                        lateinit var reader: CodeReader
                        // Wait until a reader is queued, then take it
                        while (true) {
                            // The lock is held while reading and clearing pendingReader, so each
                            // queued reader is taken once; wait releases the lock until another
                            // thread notifies.
                            val pending = synchronized(decoder.lock) {
                                val queued = decoder.pendingReader
                                if (queued == null) {
                                    try {
                                        (decoder.lock as java.lang.Object).wait()
                                    } catch (ie: InterruptedException) {
                                        CodeDecoder.transitionTo(decoder, 5)
                                        // Interruption during the wait ends the thread after
                                        // moving to state 5.
                                        return
                                    }
                                } else {
                                    decoder.pendingReader = null
                                }
                                queued
                            }
                            if (pending != null) {
                                reader = pending
                                break
                            }
                        }

                        CodeDecoder.transitionTo(decoder, 3)
                        reader.decode(decoder.formatReader)
                    } catch (ignored: ReaderException) {
                        // A failed decode restarts the loop, going back to state 2 and waiting for
                        // the next reader.
                        continue
                    }

                    if (result != null) {
                        decoder.pendingReader = null
                        // The callback runs only when transitionTo returns true and a callback is
                        // set.
                        if (CodeDecoder.transitionTo(decoder, 4)) {
                            val callback = decoder.callback
                            if (callback != null) {
                                val activity: Activity = callback.owner as QrCodeActivity
                                // The result is posted to the activity's UI thread with the
                                // constant 18 and is not handled on this background thread.
                                activity.runOnUiThread(CallbackRunnable(result, 18, activity))
                            }
                        }
                    }
                }
            }
        }
    }
}
