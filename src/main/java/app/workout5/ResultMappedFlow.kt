/*
 * Adapts a flow of activity results so that each success also carries the session, and the
 * activity's star system is dropped when the session's hideStarSystem is set.
 */
package app.workout5

import app.ext.logger
import app.model3.Activity2
import app.result.ApiResultFallback
import app.result.Result2
import app.workout4.WorkoutSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Pairs each loaded activity with its session; a failed mapping emits the fallback error instead.
class ResultMappedFlow(
    private val session: WorkoutSession
) : (Flow<Result2<Activity2>>) -> Flow<Result2<Pair<Activity2, WorkoutSession>>> {
    override fun invoke(
        flow: Flow<Result2<Activity2>>
    ): Flow<Result2<Pair<Activity2, WorkoutSession>>> {
        return flow.map { result ->
            try {
                // Only Success is rebuilt; Error and Loading results pass through unchanged.
                when (result) {
                    is Result2.Success -> Result2.Success(Pair(result.data.copyOrClearParent(session.hideStarSystem), session))
                    is Result2.ErrorResult, is Result2.Loading -> result
                }
            } catch (e: Exception) {
                logger().error("failed to map result: ${e.message}")
                // The exception is caught inside map, so this element becomes the fallback and
                // later elements still flow; errors thrown upstream are not caught here.
                ApiResultFallback
            }
        }
    }
}
