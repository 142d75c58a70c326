// Stand-in for the crypto library's key registry: new key material of the template's size.
package registry

import java.security.SecureRandom
import keys.KeyDataProto
import keys.KeyTemplateProto

object KeyRegistry {
    @JvmStatic
    fun newKeyData(template: KeyTemplateProto): KeyDataProto =
        KeyDataProto(template.typeUrl, ByteArray(template.keySize).also { SecureRandom().nextBytes(it) })
}
