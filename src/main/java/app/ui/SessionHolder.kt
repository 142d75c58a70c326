/*
 * Hands out its source until it is closed. getSource and close synchronize on the instance, so
 * once close has run, every later getSource throws IllegalStateException.
 */
package app.ui

import app.text.Logger
import app.util.Utils

class SessionHolder(
    val source: nt.j_2?,
    val factory: () -> Any?,
    val logger: Logger,
) : SessionBase() {
    var closed: Boolean = false

    override fun getLogger(): Logger {
        return logger
    }

    override fun getSource(): nt.j_2 {
        val current: nt.j_2
        synchronized(this) {
            if (closed) {
                throw IllegalStateException("closed")
            } else {
                // A null source throws NullPointerException even while the holder is open.
                current = source ?: throw NullPointerException()
            }
        }
        return current
    }

    override fun close() {
        synchronized(this) {
            // The flag is set before the source is closed, so the holder counts as closed even if
            // closing the source fails.
            closed = true
            val current: nt.j_2? = source
            if (current != null) {
                Utils.close(current)
            }
        }
    }
}
