/*
 * Captures the arguments for one schedule-slot lookup and, when invoked, forwards them unchanged
 * to getScheduleCall on the repository held by an EnrollmentUuidTypeKeyRequest.
 */
package app.enrollment.schedule

/**
 * Fetches the enrollment schedule slots through the owner's repository.
 */
class GetEnrollmentScheduleSlotContinuation(
    private val owner: EnrollmentUuidTypeKeyRequest,
    private val uuid: String,
    private val typeKey: String,
    private val slotDate: String,
    private val timeZone: String,
    private val language: String?,
    private val flag: Boolean,
) {
    suspend operator fun invoke(): Any? {
        return owner.repository.getScheduleCall(uuid, typeKey, slotDate, timeZone, language, flag)
    }
}
