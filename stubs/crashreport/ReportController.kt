// Stand-in for the crash reporter's controller: keeps the log lines and crashes handed to it, written on
// its own single worker thread.
package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Collections
import java.util.concurrent.Executors

class ReportController {
    val worker = Worker()
    val log: MutableList<String> = Collections.synchronizedList(ArrayList())
    val crashes: MutableList<Throwable> = Collections.synchronizedList(ArrayList())

    class Worker {
        private val executor = Executors.newSingleThreadExecutor()

        fun submit(task: Runnable) = executor.execute(task)

        fun submitTask(task: Runnable): Task<Void?> {
            val source = TaskCompletionSource<Void?>()
            executor.execute {
                try {
                    task.run()
                    source.setResult(null)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }
    }
}

/** The reporting core: when it started and the controller it writes through. */
class ReportCore(@JvmField val controller: ReportController) {
    @JvmField
    val startTime = System.currentTimeMillis()
}

/** The breadcrumb handler that writes each breadcrumb into the core's log. */
class BreadcrumbLogger(@JvmField val core: ReportCore) : analytics.BreadcrumbHandler

class LogMessageTask(private val controller: ReportController, private val elapsed: Long, private val message: String) : Runnable {
    override fun run() {
        controller.log.add("$elapsed $message")
    }
}

class UncaughtExceptionTask(
    private val controller: ReportController,
    private val timeMillis: Long,
    private val ex: Throwable,
    private val thread: Thread,
    @Suppress("UNUSED_PARAMETER") settings: reportsettings.SettingsProvider,
) : Runnable {
    override fun run() {
        controller.log.add("$timeMillis crash in ${thread.name}: $ex")
        controller.crashes.add(ex)
    }
}

object TaskAwaiter {
    /** Waits up to 4 s for the task; a longer wait throws TimeoutException. */
    @JvmStatic
    fun <T> await(task: Task<T>): T = com.google.android.gms.tasks.Tasks.await(task, 4, java.util.concurrent.TimeUnit.SECONDS)
}
