package app.cbt.session

import app.ext.toEmptyResult
import cbt.logic.CbtSessionBody
import cbt.metadata.SubmitCbtSessionMetadataRequest

/**
 * Each call goes through apiCaller.apiCall with a lambda on the API service.
 */
class CbtSessionRemoteSource(private val apiCaller: SubmitCbtSessionMetadataRequest) {
    /**
     * The body carries when the session was watched and for how many seconds; the submit call
     * uses toEmptyResult.
     */
    suspend fun submitSessionMetadata(sessionLengthSeconds: Int, sessionId: String, completedAt: String) =
        CbtSessionBody(completedAt, durationViewed = sessionLengthSeconds).let { sessionBody ->
            apiCaller.apiCall { apiCaller.api.updateSessionMeta(sessionId, sessionBody) }
                .toEmptyResult()
        }
}
