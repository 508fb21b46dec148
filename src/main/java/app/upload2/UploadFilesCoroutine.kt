/*
 * Sends three multipart parts, in order, to the api held by UploadFilesRequest in one suspend
 * call.
 */
package app.upload2

import okhttp3.MultipartBody
import retrofit2.Response

class UploadFilesCoroutine (
    private val request: UploadFilesRequest,
    private val firstPart: MultipartBody.Part,
    private val secondPart: MultipartBody.Part,
    private val thirdPart: MultipartBody.Part
) {
    /**
     * Because the call returns a Response, Retrofit does not throw on an HTTP error status, so
     * callers must check it themselves.
     */
    suspend operator  fun invoke()
    : Response<UploadFilesResponse> {
        return request.api.uploadFile(firstPart, secondPart, thirdPart)
    }
}
