package app.ui.compose6

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher and context form R8 merged into TrainerSync, moved out unchanged: its syncTrainers needs
 * DataError, ResultState, TrainerSummaryInput and getMyTrainersList, which stand nowhere (the Rive preload it
 * stands for runs as RiveAnimationPreloader).
 */
class TrainerSyncOtherJobs {
    // Holds the trainer cache or the dispatcher, depending on the constructor used.
    val trainerCache: Any
    /**
     * Holds the auth repository or the Context, depending on the constructor used.
     */
    val context: Any?

    constructor(dispatcher: CoroutineDispatcher, context: Context?) {
        this.trainerCache = dispatcher
        this.context = context
    }

    suspend fun syncTrainers(trainers: List<TrainerSummaryInput>): ResultState<Unit, DataError.Remote> {
        // An empty list returns success at once, with no dispatcher switch and no remote call.
        if (trainers.isEmpty()) return ResultState.Success(Unit)
        // The cast holds only when built with the dispatcher constructor; the other constructor
        // makes this throw ClassCastException.
        return withContext(trainerCache as CoroutineDispatcher) {
            suspendWithErrorHandling {
                liveAwaitWork {
                    receive {
                        getMyTrainersList(trainers.map { it.trainerExternalId })
                    }
                }
            }
        }
    }
}
