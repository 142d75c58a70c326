package app.session2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.s_2

@Suppress("unused")
object TimestampSecondsProperty : s_2(
    Timestamp::class.java, "seconds", "getSeconds()J") {

    /**
     * Throws ClassCastException when the receiver is not a Timestamp.
     */
    override fun get(receiver: Any): Any {
        val timestamp = receiver as Timestamp
        return timestamp.seconds
    }
}
