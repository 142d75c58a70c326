// Stand-in for the library's internal header listener that the project's copied animated image
// decoder hands to ImageDecoder: it asks for the target size when one is given.
package imagedecode

import android.graphics.ImageDecoder
import imageoptions.DecodeOptions

class HeaderListener(
    private val width: Int,
    private val height: Int,
    private val options: DecodeOptions
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        if (width > 0 && height > 0) decoder.setTargetSize(width, height)
        if (!options.allowHardware) decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
