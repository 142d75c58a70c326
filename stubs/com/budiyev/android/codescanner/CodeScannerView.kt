// Stand-in for the code-scanner library's preview view: a plain frame where the camera picture
// would show.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** The scanner whose preview shows here (the camera before which a code is held). */
    var scanner: CodeScanner? = null
}
