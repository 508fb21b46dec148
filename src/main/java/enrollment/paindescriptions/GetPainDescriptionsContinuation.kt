/*
 * Calls getPainDescriptions with key and text after casting holder.payload to EnrollmentApi, and
 * returns that call's result.
 */
package enrollment.paindescriptions

import app.enrollment.api.EnrollmentApi
import app.drararo.phase.PhaseDetailsRequest

class GetPainDescriptionsContinuation(
    private val holder: PhaseDetailsRequest,
    private val key: String,
    private val text: String
) {
    suspend fun invokeSuspend(): Any? =
        (holder.payload as EnrollmentApi).getPainDescriptions(key, text)
}
