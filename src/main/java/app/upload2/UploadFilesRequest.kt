/*
 * Binds the chat api to a BaseRequest with service code UPLOAD_FILES, so the upload call reaches
 * the api through this request.
 */
package app.upload2

import app.chat.api.ChatApi2
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class UploadFilesRequest constructor(
    val api: ChatApi2
) : BaseRequest<UploadFilesResponse>(){
    override val serviceCode: ServiceCode
        get() = ServiceCode.UPLOAD_FILES
}
