/*
 * Casts the request's payload to OnboardingApi and calls getRoutines.
 */
package app.routines

import app.onboarding5.OnboardingApi

suspend fun getRoutinesRequest(serviceCode: GetRoutinesServiceCode) =
    (serviceCode.payload as OnboardingApi).getRoutines()
