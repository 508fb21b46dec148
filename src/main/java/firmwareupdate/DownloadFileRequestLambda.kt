package firmwareupdate

import okhttp3.ResponseBody
import retrofit2.Response

// Deferred API call, run by the request's apiCall
fun downloadFileCall(
    owner: DownloadFileEvent,
    fileUrl: String
): suspend () -> Response<ResponseBody> = {
    val api = owner.target as FirmwareUpdateApi
    api.downloadFile(fileUrl)
}
