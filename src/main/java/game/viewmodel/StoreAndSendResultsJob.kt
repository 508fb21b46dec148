/*
 * Stores the exercise results first, then runs a partial sync and, when a skip reason is given, a
 * result load concurrently in the caller's scope. run returns only after the sync job has joined
 * and the load, if started, has been awaited.
 */
package game.viewmodel

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.SkipExerciseReason
import com.talratix.guarda.session.logic.usecases.SyncType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Persist + dispatch results. */
class StoreAndSendResultsJob(
    private val viewModel: GameViewModel,
    private val reason: SkipExerciseReason?,
) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.storeExerciseResults(reason)
        val sendJob = scope.launch { SendSessionResultsJob(viewModel).run() }
        // The load starts only when reason is non-null and an exercise is current; otherwise
        // loadJob stays null and nothing is awaited.
        val loadJob = viewModel.getCurrentExercise()?.takeIf { reason != null }?.let {
            scope.async { LoadLokiResultsJob(viewModel).run() }
        }
        sendJob.join()
        // The awaited value is the Job launched in viewModelScope, so this waits for that launch,
        // not for the result load to finish.
        loadJob?.await()
    }

    class SendSessionResultsJob(private val viewModel: GameViewModel) {
        suspend fun run() {
            viewModel.calibrationDataStore.sync(syncType = SyncType.PARTIAL)
        }
    }

    class LoadLokiResultsJob(private val viewModel: GameViewModel) {
        fun run(): Job =
            viewModel.viewModelScope.launch { LokiResultsAwaitJob(viewModel).run() }

        class LokiResultsAwaitJob(private val viewModel: GameViewModel) {
            suspend fun run() {
                // The non-null assertion throws if no exercise is current when this coroutine
                // runs.
                val current = viewModel.getCurrentExercise()!!
                viewModel.calibrationSessionStore.loadExerciseResult(
                    exerciseOrder = current.order,
                )
            }
        }
    }
}
