/*
 * Casts the provider's request to EnrollmentApi and calls recoverEnrollment; any other request
 * type throws ClassCastException.
 */
package enrollment.recover2

import app.account.programs.ServiceCodeProvider
import app.enrollment.api.EnrollmentApi

suspend fun ServiceCodeProvider.getEnrollmentOnGoingRecoverRequest() =
    (request as EnrollmentApi).recoverEnrollment()
