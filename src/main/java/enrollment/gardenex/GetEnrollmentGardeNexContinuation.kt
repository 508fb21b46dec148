/*
 * Calls getGardeNex on the source's payload cast to EnrollmentApi; a payload of another type makes
 * the cast throw ClassCastException.
 */
package enrollment.gardenex

import app.enrollment.api.EnrollmentApi
import app.signup.EligibilityServiceCodeSource

suspend fun EligibilityServiceCodeSource.getEnrollmentGardeNex(
    version: String,
    enrollmentPaymentActivity: String,
    authorization: String
) = (payload as EnrollmentApi).getGardeNex(version, enrollmentPaymentActivity, authorization)
