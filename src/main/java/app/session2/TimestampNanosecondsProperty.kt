package app.session2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.s_2

@Suppress("unused")
object TimestampNanosecondsProperty : s_2(
    Timestamp::class.java, "nanoseconds", "getNanoseconds()I"
) {

    /**
     * Returns the boxed Int nanoseconds; a non-Timestamp receiver throws ClassCastException.
     */
    override fun get(receiver: Any): Any {
        val timestamp = receiver as Timestamp
        return timestamp.nanoseconds
    }
}
