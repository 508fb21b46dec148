package enrollment.recover2

import app.enrollment.api.EnrollmentApi
import app.schedule.pickup.SchedulePickupAddressServiceCodeProvider

/**
 * Throws ClassCastException if api is not an EnrollmentApi; id goes straight to
 * postEnrollmentUnit.
 */
suspend fun SchedulePickupAddressServiceCodeProvider.getEnrollmentRecoverRequest(id: String) =
    (api as EnrollmentApi).postEnrollmentUnit(id)
