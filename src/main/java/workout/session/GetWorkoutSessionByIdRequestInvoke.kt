/*
 * Fetches one session result by its id string through the payload, cast to SessionResultsService.
 */
package workout.session

import app.training.model.SessionServiceCodeSource

suspend fun getWorkoutSessionByIdRequestInvoke(
    request: SessionServiceCodeSource,
    parameter: String
): Any =
    (request.payload as SessionResultsService).getSessionResult(parameter)
