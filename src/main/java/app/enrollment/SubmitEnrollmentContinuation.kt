/*
 * Submits the body for a uuid through createEnrollment; source must be an EnrollmentApi or the
 * cast throws.
 */
package app.enrollment

import app.enrollment.api2.EnrollmentApi

suspend fun submitEnrollment(enrollmentService: ServiceCodeSource, uuid: String, enrollmentRequestBody: EnrollmentRequestBody) =
    (enrollmentService.source as EnrollmentApi).createEnrollment(
        uuid,
        enrollmentRequestBody
    )
