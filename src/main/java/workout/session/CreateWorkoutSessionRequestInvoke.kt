/*
 * Sends a session result body through the provider's api, cast to SessionResultsService, and
 * returns the response untyped.
 */
package workout.session

import requests2.StreakServiceCodeProvider

suspend fun createWorkoutSessionRequestInvoke(
    request: StreakServiceCodeProvider,
    requestBody: CreateWorkoutSessionRequestBody
): Any =
    (request.api as SessionResultsService).createSessionResult(requestBody)
