package enrollment.gardenex

import app.signup.EligibilityServiceCodeSource

/**
 * enrollmentPaymentActivity may be null; every argument passes straight to the api call.
 */
suspend fun EligibilityServiceCodeSource.getEnrollmentGardeNex(
    version: String,
    enrollmentPaymentActivity: String?,
    authorization: String
) = api.getGardeNex(version, enrollmentPaymentActivity, authorization)
