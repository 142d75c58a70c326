package app.log

/** File logging settings; nothing is queued while enabled is false. */
class LogConfig {
    @JvmField
    var fieldMap: MutableMap<String, String>? = null
    @JvmField
    var callback: ((LogEntry) -> Unit)? = null

    companion object {
        @JvmField
        var enabled: Boolean = false
    }
}
