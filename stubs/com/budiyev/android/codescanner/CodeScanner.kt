// Stand-in for the code-scanner library (com.budiyev.android.codescanner), which no registry here
// serves: only the members the app calls. There is no camera in this host, so a started preview
// decodes only the frames handed to it (decodeFrame: the pixels of an image the person gives), with
// ZXing as the library does; the settings are kept as given.
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

class CodeScanner(val context: Context, val scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    init {
        // As the library does, the scanner binds itself to the view that shows its preview.
        scannerView.scanner = this
    }

    /** Whether the preview runs: set by [startPreview], cleared by [releaseResources]. */
    var isPreviewActive: Boolean = false
        private set

    fun startPreview() {
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    /**
     * One camera frame holding [pixels] (ARGB, [width] x [height]): while the preview runs, ZXing
     * reads it with the chosen [formats]; a code read goes to [decodeCallback] (in SINGLE mode the
     * preview then stops). A frame with no readable code is skipped, as the library skips them;
     * [errorCallback] is for a camera that fails, which this host has none of.
     */
    fun decodeFrame(width: Int, height: Int, pixels: IntArray) {
        if (!isPreviewActive) return
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val result = try {
            MultiFormatReader().decode(bitmap, mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true))
        } catch (e: ReaderException) {
            return
        }
        if (scanMode == ScanMode.SINGLE) isPreviewActive = false
        decodeCallback?.onDecoded(result)
    }

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
