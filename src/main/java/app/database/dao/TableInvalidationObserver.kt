/*
 * A Room invalidation observer that reacts to table changes in one of two ways, chosen by which
 * constructor built it. With an OffersInteraction owner, it runs the owner's refreshTask on the
 * main thread: inline when already there, posted otherwise. With a ClickListenerFactory owner, it
 * calls a() on the owner's callback.
 */
package app.database.dao

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.InvalidationTracker.Observer as InvalidationObserver

class TableInvalidationObserver : InvalidationObserver {
    /**
     * Set to 0 or 1 by the constructor used; onInvalidated casts owner according to this value.
     */
    val kind: Int

    val owner: Any

    constructor(
        owner: OffersInteraction,
        firstTable: String,
        vararg rest: String
    ) : super(
        buildSet {
            addAll(rest)
            add(firstTable)
        }.toTypedArray()
    ) {
        kind = 0
        this.owner = owner
    }

    constructor(owner: ClickListenerFactory, vararg tables: String) : super(tables) {
        kind = 1
        this.owner = owner
    }

    override fun onInvalidated(tables: Set<String>) {
        when (kind) {
            0 -> {
                val owner: OffersInteraction = this.owner as OffersInteraction
                val instance: ArchTaskExecutor = ArchTaskExecutor.getInstance()
                val isMainThread: Boolean = instance.isMainThread
                val r: Runnable = owner.refreshTask as Runnable
                // Run directly on the main thread, otherwise hand it over to it
                if (isMainThread) {
                    r.run()
                } else {
                    instance.postToMainThread(r)
                }
            }

            else -> {
                val adapter: ClickListenerFactory = owner as ClickListenerFactory
                (adapter.callback as com.huawei.location.lite.common.chain.e).a()
            }

        }
    }
}
