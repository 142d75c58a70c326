package app.session2

import qualifiers.BackgroundExecutor
import qualifiers.BlockingExecutor
import qualifiers.LightweightExecutor
import qualifiers.UiExecutor
import components.ComponentFactory
import components.ComponentTypes
import injection.ComponentContainer
import dispatchers.ExecutorDispatcher
import java.util.concurrent.Executor

/**
 * The variant chooses the executor qualifier: 0 is background, 1 lightweight, 2 blocking, and any
 * other value the UI executor. The chosen executor is always wrapped in an ExecutorDispatcher.
 */
class ExecutorComponentFactory(val variant: Int) : ComponentFactory {

    override fun create(container: ComponentContainer): Any {
        val delegate: Executor =
            when (variant) {
                0 -> container.get(ComponentTypes(BackgroundExecutor::class.java, Executor::class.java))
                1 -> container.get(ComponentTypes(LightweightExecutor::class.java, Executor::class.java))
                2 -> container.get(ComponentTypes(BlockingExecutor::class.java, Executor::class.java))
                else -> container.get(ComponentTypes(UiExecutor::class.java, Executor::class.java))
            }
        return ExecutorDispatcher(delegate)
    }

    /**
     * Shared factories, one per variant.
     */
    companion object {
        val backgroundFactory = ExecutorComponentFactory(0)
        val lightweightFactory = ExecutorComponentFactory(1)
        val blockingFactory = ExecutorComponentFactory(2)
        val uiFactory = ExecutorComponentFactory(3)
    }
}
