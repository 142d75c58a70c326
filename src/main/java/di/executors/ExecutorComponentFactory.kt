package di.executors

import aj.BackgroundExecutor
import aj.BlockingExecutor
import aj.LightweightExecutor
import aj.UiExecutor
import dj.ComponentFactory
import dj.ComponentTypes
import java.util.concurrent.Executor
import nj.ComponentContainer
import ns.ExecutorDispatcher

/**
 * The id selects which qualified Executor the container supplies. Ids 0 to 3 each map to one
 * executor kind, and any other id falls back to UiExecutor.
 */
class ExecutorComponentFactory(@JvmField val id: Int) : ComponentFactory<ExecutorDispatcher?> {
    override fun create(container: ComponentContainer): ExecutorDispatcher {
        return when (id) {
            // If the container returns something that is not an Executor, this cast throws
            // ClassCastException.
            0 -> ExecutorDispatcher(container.get(
                ComponentTypes(
                    UiExecutor::class.java, Executor::class.java
                )
            ) as Executor)
            1 -> ExecutorDispatcher(container.get(
                ComponentTypes(
                    BlockingExecutor::class.java, Executor::class.java
                )
            ) as Executor)
            2 -> ExecutorDispatcher(container.get(
                ComponentTypes(
                    LightweightExecutor::class.java, Executor::class.java
                )
            ) as Executor)
            3 -> ExecutorDispatcher(container.get(
                ComponentTypes(
                    BackgroundExecutor::class.java, Executor::class.java
                )
            ) as Executor)
            else -> ExecutorDispatcher(container.get(
                ComponentTypes(
                    UiExecutor::class.java, Executor::class.java
                )
            ) as Executor)
        }
    }

    /**
     * uiFactory uses id 4, which reaches the else branch. It therefore resolves the same
     * UiExecutor as defaultFactory.
     */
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
