/*
 * Ties the computer-vision session API to the service code that labels the session-finished call.
 */
package app.exercise2

import app.computervision.api.ComputerVisionSessionApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class CvSessionFinishedRequest(val repository: ComputerVisionSessionApi) : BaseRequest<Unit>() {
    override val serviceCode get() = ServiceCode.COMPUTER_VISION_SESSION_FINISHED
}
