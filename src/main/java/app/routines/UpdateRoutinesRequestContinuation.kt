/*
 * Casts the request's payload to OnboardingApi and posts the body through postRoutines.
 */
package app.routines

import app.onboarding5.OnboardingApi

suspend fun updateRoutinesRequest(
    serviceCode: UpdateRoutinesServiceCode,
    body: RoutinesRequestBody,
) = (serviceCode.payload as OnboardingApi).postRoutines(body)
