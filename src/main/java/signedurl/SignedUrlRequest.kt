package signedurl

import app.chat.api.ChatApi2
import app.network.request.BaseRequest
import app.signedurl.SignedUrlResponse
import com.talratix.guarda.network.events.ServiceCode

/** The request of a chat file's download URL (ChatApi2.getFileDownloadUrl). */
class SignedUrlRequest(val api: ChatApi2) : BaseRequest<SignedUrlResponse>() {
    override val serviceCode: ServiceCode
        get() = ServiceCode.DOWNLOAD_URL
}
