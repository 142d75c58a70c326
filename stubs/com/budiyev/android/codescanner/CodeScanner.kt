// Stand-in for the code-scanner library (com.budiyev.android.codescanner), which no registry here
// serves: only the members the app calls. There is no camera in this host, so a started preview
// never decodes anything; the settings are kept as given.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat

class CodeScanner(val context: Context, val scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    /** Whether the preview runs: set by [startPreview], cleared by [releaseResources]. */
    var isPreviewActive: Boolean = false
        private set

    fun startPreview() {
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
