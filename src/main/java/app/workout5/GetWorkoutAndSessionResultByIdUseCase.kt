package app.workout5

import app.ext.flatMapLatestSuccess
import app.model3.Activity2
import app.result.Result2
import app.workout4.WorkoutSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A workout session with the workout it is of: the session by its id (GetWorkoutSessionResultByIdUseCase),
 * then its workout by the session's internal name (GetWorkoutAndSessionResultByIdInvokeLambda), one pair for
 * each of their results; [withUnplanned] pairs an unplanned session, which is of no workout, with none.
 */
class GetWorkoutAndSessionResultByIdUseCase(
    private val getWorkoutSessionResultByIdUseCase: GetWorkoutSessionResultByIdUseCase,
    private val workoutRepository: WorkoutRepository,
) {
    operator fun invoke(workoutSessionId: String): Flow<Result2<Pair<Activity2, WorkoutSession>>> =
        getWorkoutSessionResultByIdUseCase(workoutSessionId)
            .flatMapLatestSuccess(GetWorkoutAndSessionResultByIdInvokeLambda(workoutRepository))

    fun withUnplanned(workoutSessionId: String): Flow<Result2<Pair<Activity2?, WorkoutSession>>> =
        getWorkoutSessionResultByIdUseCase(workoutSessionId).flatMapLatestSuccess { session ->
            if (session.isUnplanned) flowOf(Result2.Success(null to session))
            else GetWorkoutAndSessionResultByIdInvokeLambda(workoutRepository)(session)
        }
}
