package app.storage

import activation.journey.MarkKitVideoAsWatchedRequest
import activation.journey.markKitVideoAsWatchedRequest
import app.ext.toEmptyResult

/** Reports the kit video as viewed (PUT v1/user/info/kit-video-viewed). */
class ApiSource(private val request: MarkKitVideoAsWatchedRequest) {
    suspend fun fetchResult() = request.apiCall { markKitVideoAsWatchedRequest(request) }.toEmptyResult()
}
