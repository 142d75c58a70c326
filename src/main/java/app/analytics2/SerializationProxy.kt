package app.analytics2

import java.io.ObjectStreamException
import java.io.Serializable

/** The serialized form of a [SerializableUserToken]: its token and application id. */
internal class SerializationProxy(private val accessToken: String?, private val applicationId: String) : Serializable {
    @Throws(ObjectStreamException::class)
    private fun readResolve(): Any = SerializableUserToken(accessToken, applicationId)
}
