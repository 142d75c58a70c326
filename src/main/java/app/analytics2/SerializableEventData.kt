/*
 * Holds an event's JSON text and flags in serializable form. When it is read back from a stream,
 * it is swapped for an AnalyticsData built from the same four fields.
 */
package app.analytics2

import java.io.ObjectStreamException
import java.io.Serializable
import org.json.JSONException

internal class SerializableEventData(
    private val jsonString: String,
    private val isLimited: Boolean,
    private val isEncrypted: Boolean,
    private val extra: String?
) : Serializable {

    // Restores the full event object on deserialization
    @Throws(JSONException::class, ObjectStreamException::class)
    private fun readResolve(): Any = AnalyticsData(jsonString, isLimited, isEncrypted, extra)
}
