/*
 * Builds coroutine dispatchers from the Firebase component container. Each instance picks one of
 * four qualified Executor kinds by its variant number, fetches that executor from the container
 * and wraps it with asCoroutineDispatcher. The companion holds one ready instance per kind, for
 * registering as component factories.
 */
package app.session2

import com.google.firebase.annotations.concurrent.Background as BackgroundExecutor
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutor
import com.google.firebase.annotations.concurrent.Lightweight as LightweightExecutor
import com.google.firebase.annotations.concurrent.UiThread as UiExecutor
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorComponentFactory(val variant: Int) : ComponentFactory<Any> {

    /**
     * The return type is Any to fit ComponentFactory<Any>, so callers get a CoroutineDispatcher
     * that they must cast.
     */
    override fun create(container: ComponentContainer): Any {
        // Variant 0 selects Background, 1 Lightweight and 2 Blocking; any other value, such as 3
        // or a negative number, falls through to the UI-thread executor.
        val delegate: Executor =
            when (variant) {
                0 -> container.get(Qualified.qualified(BackgroundExecutor::class.java, Executor::class.java))
                1 -> container.get(Qualified.qualified(LightweightExecutor::class.java, Executor::class.java))
                2 -> container.get(Qualified.qualified(BlockingExecutor::class.java, Executor::class.java))
                else -> container.get(Qualified.qualified(UiExecutor::class.java, Executor::class.java))
            }
        return delegate.asCoroutineDispatcher()
    }

    companion object {
        val backgroundFactory = ExecutorComponentFactory(0)
        val lightweightFactory = ExecutorComponentFactory(1)
        val blockingFactory = ExecutorComponentFactory(2)
        val uiFactory = ExecutorComponentFactory(3)
    }
}
