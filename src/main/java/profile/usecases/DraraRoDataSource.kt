package profile.usecases

import app.ext.toEmptyResult
import app.profile2.GenerateProgramSummaryRequest
import app.profile2.GenerateProgramSummaryRequestCoroutine

class DraraRoDataSource(
    private val serviceCodeSource: Any,
    // Selects the request of the other jobs (DraraRoDataSourceOtherJobs.fetchJourneyPhase).
    private val kind: Int,
) {
    /**
     * The generated summary body is discarded. Only success or error is returned.
     */
    suspend fun fetchDraraRoStatus(): Any {
        val service = serviceCodeSource as GenerateProgramSummaryRequest
        return service.apiCall { GenerateProgramSummaryRequestCoroutine(service)() }.toEmptyResult()
    }

    // The journey phase, invitation, session summaries and exercise history jobs stand in
    // DraraRoDataSourceOtherJobs.
}
