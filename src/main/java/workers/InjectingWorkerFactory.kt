package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Creates the app's workers with what the application component hands them, by worker class
 * name. For a class it does not know it returns null, so WorkManager falls back to its default
 * factory.
 */
class InjectingWorkerFactory(
    private val workers: Map<String, (Context, WorkerParameters) -> ListenableWorker>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workers[workerClassName]?.invoke(appContext, workerParameters)
}
