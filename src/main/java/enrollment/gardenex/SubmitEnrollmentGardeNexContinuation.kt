/*
 * Posts the body through postGardeNex on the source's endpoint cast to EnrollmentApi; an endpoint
 * of another type makes the cast throw ClassCastException.
 */
package enrollment.gardenex

import app.onboarding.ServiceCodeSource
import app.enrollment.api.EnrollmentApi

suspend fun ServiceCodeSource.submitEnrollmentGardeNex(
    version: String,
    activity: String,
    authorization: String,
    body: EnrollmentGardeNexBody
) = (endpoint as EnrollmentApi).postGardeNex(version, activity, authorization, body)
