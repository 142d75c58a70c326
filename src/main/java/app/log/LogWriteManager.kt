package app.log

import java.util.concurrent.LinkedBlockingQueue

/** The one log writer: UiUtils queues entries, a DecodeWorker thread writes them to files. */
class LogWriteManager private constructor() {
    @JvmField val queue = LinkedBlockingQueue<LogEntry>()
    @JvmField var initialized = false
    @JvmField @Volatile var running = false
    @JvmField var logPath: String? = null
    @JvmField var backupPath: String? = null
    @JvmField var keepDays = 0
    @JvmField var maxFileSize = 0
    @JvmField var maxFileCount = 2
    @JvmField var level: String? = "I"
    @JvmField var config: LogConfig? = null
    @JvmField val writer = LogFileWriter()

    /** Turns file logging on and starts the writing thread. */
    fun start() {
        LogConfig.enabled = true
        running = true
        DecodeWorker(this).start()
    }

    companion object {
        @JvmField val INSTANCE = LogWriteManager()
        @JvmField val LOCK = Any()
        @JvmStatic val lock: Any get() = LOCK

        /** Waits for the next queued entry of source and writes it with manager's writer. */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun printPending(manager: LogWriteManager, source: LogWriteManager) {
            val entry = source.queue.take()
            manager.config?.callback?.invoke(entry)
            manager.writer.write(entry)
        }
    }
}
