package app.contactsupport

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * The support form's request: [service] is the API the request is sent through.
 */
class ContactSupportRequest(@JvmField val service: Any) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode get() = ServiceCode.SUPPORT
}
