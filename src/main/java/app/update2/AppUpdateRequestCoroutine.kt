package app.update2

import app.network.request.BaseRequest
import retrofit2.Response

/**
 * Fetches the update status of the request's app version for Android.
 */
suspend fun BaseRequest<AppUpdateResponse>.AppUpdateRequestCoroutine(): Response<AppUpdateResponse> {
    // Throws ClassCastException when the receiver is not an AppUpdateRequest.
    val request = this as AppUpdateRequest
    return request.api.fetchAppUpdate(request.versionName, "Android")
}
