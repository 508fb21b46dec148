/*
 * Loads the activity named by a session's internalName and turns each result the repository emits
 * into a pair of that activity and the same session.
 */
package app.workout5

import app.model3.Activity2
import app.result.Result2
import app.workout4.WorkoutSession
import kotlinx.coroutines.flow.Flow

class GetWorkoutAndSessionResultByIdInvokeLambda(
    private val repository: WorkoutRepository,
) : suspend (WorkoutSession) -> Flow<Result2<Pair<Activity2, WorkoutSession>>> {
    override suspend fun invoke(
        session: WorkoutSession
    ): Flow<Result2<Pair<Activity2, WorkoutSession>>> {
        return repository.getWorkoutById(session.internalName)
            .let(ResultMappedFlow(session))
    }
}
