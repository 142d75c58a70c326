// Stand-in for the code-scanner library's settings and callbacks: only what the app uses.
package com.budiyev.android.codescanner

import com.google.zxing.Result

enum class AutoFocusMode { SAFE, CONTINUOUS }

enum class ScanMode { SINGLE, CONTINUOUS, PREVIEW }

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}
