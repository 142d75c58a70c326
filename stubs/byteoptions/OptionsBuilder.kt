// Stand-in for the library's internal options builder that the project's copied JSON-options code
// calls: it builds okio Options from the encoded names.
package byteoptions

import okio.ByteString
import okio.Options

object OptionsBuilder {
    @JvmStatic
    fun build(encoded: Array<ByteString?>): Options = Options.of(*encoded.requireNoNulls())
}
