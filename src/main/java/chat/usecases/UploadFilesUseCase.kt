package chat.usecases

import app.ext.toResult
import app.result.Result2
import app.upload2.UploadFilesCoroutine
import app.upload2.UploadFilesRequest
import app.upload2.UploadFilesResponse
import okhttp3.MultipartBody

/** Uploads a chat file (POST v1/files): the file part with its channel and user as form fields. */
class UploadFilesUseCase(
    private val request: UploadFilesRequest,
) {
    suspend operator fun invoke(
        files: MultipartBody.Part,
        channelId: MultipartBody.Part,
        orgUnitUuid: MultipartBody.Part,
    ): Result2<UploadFilesResponse> =
        request.apiCall {
            UploadFilesCoroutine(request, files, channelId, orgUnitUuid)()
        }.toResult()
}
