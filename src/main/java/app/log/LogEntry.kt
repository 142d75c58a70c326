/*
 * Holds the fields of one log line and renders them as the text that goes into the file.
 */
package app.log

/** One line for the log file. */
class LogEntry() {
    @JvmField var level: String? = null
    @JvmField var tag: String? = null
    @JvmField var message: String? = null
    @JvmField var type: String? = null
    @JvmField var error: Throwable? = null

    constructor(level: String, tag: String?, message: String?) : this() {
        this.level = level
        this.tag = tag
        this.message = message
        this.type = "log"
    }

    /**
     * Example: level I, tag Net and message ok give "I/Net: ok"; an error adds its stack trace
     * after a newline.
     */
    override fun toString(): String = "$level/$tag: $message" + (error?.let { "\n" + it.stackTraceToString() } ?: "")
}
