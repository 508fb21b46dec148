/*
 * Exposes a per-session flow of WorkoutResult by collecting the withUnplanned flow through a
 * DetailFlowMapper. The use case also serves as the mapper's dependency holder, which is why its
 * DAO properties are public for the mapper to read.
 */
package moments

import app.feedback.data.FeedbackDao
import app.workout5.GetWorkoutAndSessionResultByIdUseCase
import app.result.Result2 as Result
import app.workout.session.WorkoutResult
import app.workout.session2.WorkoutSessionStarDao
import app.workout.session2.WorkoutSessionStatsDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetWorkoutSessionDetailUseCase @Inject constructor(
    val database: GetWorkoutAndSessionResultByIdUseCase,
    val feedbackDao: FeedbackDao,
    val workoutSessionStatsDao: WorkoutSessionStatsDao,
    val workoutSessionStarDao: WorkoutSessionStarDao
) {

    /**
     * The returned flow is cold. Nothing is queried until collect, and each collect starts a fresh
     * upstream collection with its own mapper bound to this sessionId.
     */
    fun observeSession(sessionId: String): Flow<Result<WorkoutResult>> {
        val sessionFlow = database.withUnplanned(sessionId)
        // each collected session is mapped to a full workout result
        return object : Flow<Result<WorkoutResult>> {
            override suspend fun collect(collector: FlowCollector<Result<WorkoutResult>>) {
                sessionFlow.collect(
                    DetailFlowMapper(
                        upstream = collector,
                        dependencies = this@GetWorkoutSessionDetailUseCase,
                        sessionId = sessionId
                    )
                )
            }
        }
    }
}
