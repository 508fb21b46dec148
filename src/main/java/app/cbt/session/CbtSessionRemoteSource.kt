package app.cbt.session

import app.ext.toEmptyResult
import app.ext.toResult
import app.network.request.BaseRequest
import cbt.logic.CbtSessionBody

/**
 * Each call goes through apiCaller.apiCall with a lambda on the API service.
 */
class CbtSessionRemoteSource(private val apiCaller: BaseRequest) {
    /**
     * toResult keeps the response payload. The submit call uses toEmptyResult instead.
     */
    suspend fun fetchSessionDetails(courseId: Int, sessionId: Int) =
        apiCaller.apiCall(getResult = { it.getSessionDetails(courseId, sessionId) }).toResult()

    suspend fun submitSessionMetadata(courseId: Int, type: String, body: String) =
        CbtSessionBody(body, sessionId = courseId).let { sessionBody ->
            apiCaller.apiCall(getResult = { it.submitCbtMetadata(type, sessionBody) })
                .toEmptyResult()
        }
}
