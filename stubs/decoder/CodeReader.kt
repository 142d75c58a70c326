// Stand-in for a part of the code-scanner library (com.budiyev.android.codescanner, served by no registry
// here): one camera frame to search for a code.
package decoder

import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class CodeReader(val source: LuminanceSource) {
    /** The code in this frame; throws ReaderException when there is none. */
    fun decode(reader: MultiFormatReader): Result? = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
}
