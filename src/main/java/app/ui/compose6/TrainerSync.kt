package app.ui.compose6

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import models.ModelHolder
import repository.AuthRepository

class TrainerSync {
    // Holds the trainer cache or the dispatcher, depending on the constructor used.
    val trainerCache: Any
    /**
     * Holds the auth repository or the Context, depending on the constructor used.
     */
    val context: Any?

    constructor(trainerCache: ModelHolder<TrainerSummaryModel>, authRepository: AuthRepository?) {
        this.trainerCache = trainerCache
        this.context = authRepository
    }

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
