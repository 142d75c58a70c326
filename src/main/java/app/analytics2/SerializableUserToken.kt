/*
 * Pairs an optional access token with an application id. It is written through a proxy object and
 * compares equal only when both values match.
 */
package app.analytics2

import com.facebook.internal.Utility
import java.io.ObjectStreamException
import java.io.Serializable

internal class SerializableUserToken(accessToken: String?, applicationId: String) :
    Serializable {

    /**
     * An empty token becomes null, so tokens given as "" or null are equal and hash the same.
     */
    val accessToken = if (Utility.isNullOrEmpty(accessToken)) {
        null
    } else {
        accessToken
    }

    private val applicationId: String = applicationId

    // Serialized through a proxy object
    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return SerializationProxy(accessToken, applicationId)
    }

    override fun equals(other: Any?): Boolean {
        return other is SerializableUserToken
                && other.accessToken == accessToken
                && other.applicationId == applicationId
    }

    override fun hashCode(): Int {
        // A null token adds 0, so the hash is then just the application id's hash.
        return (accessToken?.hashCode() ?: 0) xor applicationId.hashCode()
    }
}
