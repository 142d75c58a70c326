/*
 * A property reference for Timestamp.seconds whose get casts the receiver to Timestamp and returns
 * the seconds boxed as Long.
 */
package app.session2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

@Suppress("unused")
object TimestampSecondsProperty : PropertyReference1Impl(
    Timestamp::class.java, "seconds", "getSeconds()J", 0) {

    override fun get(receiver: Any?): Any? {
        val timestamp = receiver as Timestamp
        return timestamp.seconds
    }
}
