package com.gardelia.korek

import android.content.Context
import java.io.File

/** Deeper root checks for [MainActivity]: looks for su binaries and writable system paths, and keeps a report of the last run. */
class RootDetector(private val context: Context) {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
    )

    private fun foundSuPaths(): List<String> = suPaths.filter { File(it).exists() }

    private fun writableSystem(): Boolean = File("/system").canWrite()

    /** True when an su binary is present or /system is writable. */
    fun shouldFinish(): Boolean = foundSuPaths().isNotEmpty() || writableSystem()

    fun runChecks() {
        val found = foundSuPaths()
        report = "package=${context.packageName}; su=${if (found.isEmpty()) "none" else found.joinToString()}; systemWritable=${writableSystem()}"
    }

    companion object {
        private var report = ""

        /** The report of the last [runChecks]. */
        fun clipboardContent(): String = report
    }
}
