/*
 * Runs two network requests on a shared service object and turns each ApiResult into an app
 * result. fetchSections loads upcoming session details and maps them to a session, and invoke
 * downloads a file by url. Each method casts service to the request type it needs, so the object
 * passed in decides which method can run.
 */
package firmwareupdate

import api.ApiResult
import app.logging.error
import app.chipper2.EventLogger
import app.ext.getLogger
import app.ext.toResult
import app.result.ApiResultFallback as MappingFailure
import app.result.Result2
import app.sessiondetails.request.UpcomingSessionDetailsRequest
import app.sessiondetails.upcoming.UpcomingSessionDetailsResponse
import app.sessiondetails.upcoming.upcomingSessionDetailsCall
import app.ui.helpers.ErrorMapper
import session.mapping.SessionDetailMapper

class DownloadFileUseCase(
   val service: Any
) {
    suspend fun fetchSections(): Any? {
        val request = service as UpcomingSessionDetailsRequest
        val result = request.apiCall(apiCall = upcomingSessionDetailsCall(request))
        return when (result) {
            is ApiResult.Success -> try {
                // A null response body still succeeds, with a null session. An exception from this
                // cast or from the mapper is logged and returned as MappingFailure rather than
                // thrown.
                val response = result.value as UpcomingSessionDetailsResponse?
                val session = if (response != null) SessionDetailMapper.toUpcomingSession(response) else null
                Result2.Success(session)
            } catch (e: Exception) {
                getLogger().error("failed to map result: $e", e)
                MappingFailure
            }
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }

    suspend operator fun invoke(fileUrl: String): Any? {
        val request = service as DownloadFileEvent
        return request.apiCall(apiCall = downloadFileCall(request, fileUrl)).toResult()
    }

}
