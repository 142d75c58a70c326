// Stand-in for the crypto library's keyset protos (not its public API): a key, its builder, a
// keyset and its builder, a key template, key material and the output prefix types.
package keys

enum class PrefixType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }

class KeyDataProto(@JvmField val typeUrl: String, @JvmField val value: ByteArray)

class KeyTemplateProto(@JvmField val typeUrl: String, @JvmField val keySize: Int, private val prefixType: PrefixType) {
    fun outputPrefixType() = prefixType
}

class KeyProto {
    var keyData: KeyDataProto? = null
    var id = 0
    var enabled = false
    var prefixType = PrefixType.UNKNOWN_PREFIX

    fun keyId() = id

    fun copy() = KeyProto().also {
        it.keyData = keyData
        it.id = id
        it.enabled = enabled
        it.prefixType = prefixType
    }

    /** b is the key being built; c() makes it a private copy before a change; a() returns it. */
    class Builder {
        @JvmField
        var b: Any? = KeyProto()

        fun c() {
            b = (b as KeyProto).copy()
        }

        fun a(): Any? = b
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun setKeyData(key: KeyProto, data: KeyDataProto) {
            key.keyData = data
        }

        @JvmStatic
        fun setKeyId(key: KeyProto, id: Int) {
            key.id = id
        }

        @JvmStatic
        fun markEnabled(key: KeyProto) {
            key.enabled = true
        }

        @JvmStatic
        fun setOutputPrefixType(key: KeyProto, type: PrefixType) {
            key.prefixType = type
        }
    }
}

class KeysetProto(private val keyList: List<KeyProto>) {
    fun keys() = keyList
    fun keyCount() = keyList.size
}

class KeysetProtoBuilder {
    val keys = ArrayList<KeyProto>()

    /** The keyset as it stands now. */
    val instance: Any
        get() = KeysetProto(ArrayList(keys))

    fun build(): Any = KeysetProto(ArrayList(keys))
}
