package app.profile2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/** The request that deletes the member's profile picture; [endpoints] is the ProfileApi. */
class DeleteProfilePictureRequest(val endpoints: Any) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode get() = ServiceCode.DELETE_PROFILE_PICTURE
}
