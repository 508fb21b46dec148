package chat.usecases

import app.ext.toResult
import app.result.Result2
import app.signedurl.SignedUrlResponse
import signedurl.SignedUrlRequest

/** The download URL of a chat file (GET v1/files/download-url). */
class GetSignedUrlUseCase(
    private val request: SignedUrlRequest,
) {
    suspend fun getSignedUrl(userUuid: String, fileUuid: String): Result2<SignedUrlResponse> =
        request.apiCall { request.api.getFileDownloadUrl(userUuid, fileUuid) }.toResult()
}
