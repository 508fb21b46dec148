/*
 * Holds the arguments for posting one schedule slot; invoking it casts the owner's payload to
 * EnrollmentApi, which throws for any other type, and calls postScheduleSlot.
 */
package app.enrollment.schedule

import app.enrollment.api.EnrollmentApi

class SubmitEnrollmentScheduleSlotContinuation(
    private val owner: EnrollmentServiceCodeRequest,
    private val uuid: String,
    private val typeKey: String,
    private val date: String,
    private val request: EnrollmentScheduleSlotRequestBody,
) {
    suspend operator fun invoke(): Any? {
        return (owner.payload as EnrollmentApi).postScheduleSlot(uuid, typeKey, date, request)
    }
}
