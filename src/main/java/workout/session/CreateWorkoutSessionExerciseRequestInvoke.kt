/*
 * Sends an exercise result body through the provider's api, cast to SessionResultsService, and
 * returns the response untyped.
 */
package workout.session

import requests2.MoveServiceCodeProvider

suspend fun createWorkoutSessionExerciseRequestInvoke(
    request: MoveServiceCodeProvider,
    requestBody: SessionResultExerciseBody
): Any =
    (request.api as SessionResultsService).createExerciseResult(requestBody)
