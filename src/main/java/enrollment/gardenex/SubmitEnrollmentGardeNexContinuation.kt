package enrollment.gardenex

import app.onboarding.ServiceCodeSource

/**
 * Posts the body; here activity must be non-null, unlike the fetch.
 */
suspend fun ServiceCodeSource.submitEnrollmentGardeNex(
    version: String,
    activity: String,
    authorization: String,
    body: EnrollmentGardeNexBody
) = api.postGardeNex(version, activity, authorization, body)
