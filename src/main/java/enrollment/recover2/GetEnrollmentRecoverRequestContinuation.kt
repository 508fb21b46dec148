package enrollment.recover2

import app.enrollment.api.EnrollmentApi
import app.schedule.pickup.SchedulePickupAddressServiceCodeProvider

/**
 * Throws ClassCastException if payload is not an EnrollmentApi; id (the unit) goes straight to
 * postEnrollment.
 */
suspend fun SchedulePickupAddressServiceCodeProvider.getEnrollmentRecoverRequest(id: String) =
    (payload as EnrollmentApi).postEnrollment(id)
