/*
 * Appends log entries to one file and rotates it by renaming once it passes a size limit. write
 * does nothing before open or after close, and all three methods lock the writer.
 */
package app.log

import java.io.File
import java.io.FileWriter

/** Appends entries to logPath/app.log; past maxFileSize bytes the file moves to app.log.1 .. app.log.(maxFileCount - 1). */
class LogFileWriter {
    private var file: File? = null
    private var out: FileWriter? = null
    private var maxFileSize = 0
    private var maxFileCount = 1

    @Synchronized
    fun open(level: String?, maxFileSize: Int, maxFileCount: Int, logPath: String?) {
        // A null logPath returns at once and leaves the writer closed.
        val dir = File(logPath ?: return).apply { mkdirs() }
        this.maxFileSize = maxFileSize
        this.maxFileCount = maxOf(maxFileCount, 1)
        file = File(dir, "app.log")
        out = FileWriter(file, true)
    }

    @Synchronized
    fun write(entry: LogEntry) {
        val writer = out ?: return
        writer.write(entry.toString() + "\n")
        writer.flush()
        val current = file!!
        if (maxFileSize > 0 && current.length() > maxFileSize) {
            writer.close()
            // Example with maxFileCount 3: app.log.1 becomes app.log.2, app.log becomes app.log.1,
            // then a fresh app.log opens. With 1, the file is deleted instead.
            for (i in maxFileCount - 1 downTo 1) {
                val older = File(current.path + "." + (i - 1)).takeIf { i > 1 } ?: current
                if (older.exists()) older.renameTo(File(current.path + "." + i))
            }
            if (maxFileCount == 1) current.delete()
            out = FileWriter(current, true)
        }
    }

    @Synchronized
    fun close() {
        out?.close()
        out = null
    }
}
