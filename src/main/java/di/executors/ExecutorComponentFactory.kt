/*
 * Resolves one of the Firebase-qualified executors from a component container and wraps it as a
 * coroutine dispatcher. The qualifier is picked by the id given at construction. The companion
 * holds five shared instances, one for each id from 0 to 4, so callers register those instead of
 * building new ones.
 */
package di.executors

import com.google.firebase.annotations.concurrent.Background as BackgroundExecutor
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutor
import com.google.firebase.annotations.concurrent.Lightweight as LightweightExecutor
import com.google.firebase.annotations.concurrent.UiThread as UiExecutor
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The returned dispatcher wraps the executor taken from the container, so coroutines sent to it
 * run on that executor's threads.
 */
class ExecutorComponentFactory(@JvmField val id: Int) : ComponentFactory<CoroutineDispatcher?> {
    override fun create(container: ComponentContainer): CoroutineDispatcher {
        // Id 0 selects the UI thread executor, 1 blocking, 2 lightweight and 3 background. Every
        // other id, including 4 from uiFactory, falls to the UI executor, so defaultFactory and
        // uiFactory give the same kind of dispatcher.
        return when (id) {
            0 -> (container.get(
                Qualified.qualified(
                    UiExecutor::class.java, Executor::class.java
                )
            ) as Executor).asCoroutineDispatcher()
            1 -> (container.get(
                Qualified.qualified(
                    BlockingExecutor::class.java, Executor::class.java
                )
            ) as Executor).asCoroutineDispatcher()
            2 -> (container.get(
                Qualified.qualified(
                    LightweightExecutor::class.java, Executor::class.java
                )
            ) as Executor).asCoroutineDispatcher()
            3 -> (container.get(
                Qualified.qualified(
                    BackgroundExecutor::class.java, Executor::class.java
                )
            ) as Executor).asCoroutineDispatcher()
            else -> (container.get(
                Qualified.qualified(
                    UiExecutor::class.java, Executor::class.java
                )
            ) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        @JvmField
        val defaultFactory =
            ExecutorComponentFactory(
                0
            )
        @JvmField
        val blockingFactory =
            ExecutorComponentFactory(
                1
            )
        @JvmField
        val lightweightFactory =
            ExecutorComponentFactory(
                2
            )
        @JvmField
        val backgroundFactory =
            ExecutorComponentFactory(
                3
            )
        @JvmField
        val uiFactory =
            ExecutorComponentFactory(
                4
            )
    }
}
