/*
 * Casts holder.value to EnrollmentApi and calls postPainDescriptions with the enrollment id, the
 * text and the request body, returning that call's result.
 */
package enrollment.paindescriptions

import app.enrollment.api.EnrollmentApi
import chat.configs.EventServiceCode

class SubmitPainDescriptionsContinuation(
    private val holder: EventServiceCode,
    private val enrollmentId: String,
    private val text: String,
    private val data: EnrollmentPainDescriptionsRequestBody
) {
    suspend fun invokeSuspend(): Any? =
        (holder.value as EnrollmentApi).postPainDescriptions(
            enrollmentId, text, data
        )
}
