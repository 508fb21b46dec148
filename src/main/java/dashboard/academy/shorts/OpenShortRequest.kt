/*
 * Request holding the audio repository that short-opening calls use, tagged with the academy
 * shorts open service code.
 */
package dashboard.academy.shorts

import api.AudioApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

internal class OpenShortRequest(val repository: AudioApi): BaseRequest<Unit>() {
    override val serviceCode = ServiceCode.ACADEMY_SHORTS_OPEN
}
