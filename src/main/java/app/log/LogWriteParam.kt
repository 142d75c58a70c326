package app.log

/** Where and how much UiUtils.initLogWriter lets the log writer keep. */
class LogWriteParam(
    @JvmField var logPath: String?,
    @JvmField var backupPath: String?,
    @JvmField var keepDays: Int,
    @JvmField var maxFileSize: Int
)
