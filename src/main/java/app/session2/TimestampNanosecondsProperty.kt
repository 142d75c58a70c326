/*
 * A property reference for Timestamp.nanoseconds whose get casts the receiver to Timestamp and
 * returns the nanoseconds boxed as Int.
 */
package app.session2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

@Suppress("unused")
object TimestampNanosecondsProperty : PropertyReference1Impl(
    Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0
) {

    override fun get(receiver: Any?): Any? {
        val timestamp = receiver as Timestamp
        return timestamp.nanoseconds
    }
}
