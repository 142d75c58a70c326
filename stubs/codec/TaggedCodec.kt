// Stand-in for a barcode/keyset helper of outside libraries, tagged by kind: decode() runs zxing's
// Reed-Solomon decoder over the Galois field held in target.
package codec

import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder

class TaggedCodec(val kind: Int, val target: Any?) {
    fun decode(received: IntArray, twoS: Int) = ReedSolomonDecoder(target as GenericGF).decode(received, twoS)
}
