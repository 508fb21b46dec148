/*
 * Captures a clinic id and therapist query, and on invoke forwards both to the holder's target.
 */
package app.reschedule.requests

import app.metrics3.SessionMetricsApiCall

class GetRescheduleTherapistsCall(
    private val holder: SessionMetricsApiCall,
    private val clinicId: String,
    private val therapistQuery: String,
) {
    suspend operator fun invoke() = holder.target.getRescheduleTherapists(clinicId, therapistQuery)
}
