package app.locks

import java.util.ArrayDeque
import java.util.concurrent.locks.ReentrantLock

/** The lock of one cache key and the number of threads that hold or wait for it. */
class LockEntry {
    val lock = ReentrantLock()
    var count = 0
}

/** Released lock entries kept for reuse; ConfirmationHandler.release keeps at most 10. */
class LockPool(val kind: Int) {
    val queue = ArrayDeque<LockEntry>()
}
