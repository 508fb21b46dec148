/*
 * Ties a request for computer-vision exercise details to its service code, and holds the
 * ComputerVisionSessionApi that the invoke extension calls.
 */
package app.exercise2

import app.computervision.api.ComputerVisionSessionApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ExerciseDetailsRequest(
    val repository: ComputerVisionSessionApi
): BaseRequest<ExerciseDetailsResponse>() {

    override val serviceCode: ServiceCode
        get() = ServiceCode.COMPUTER_VISION_EXERCISE_DETAILS
}
