package app.enrollment

import app.network.request.BaseRequest
import app.trainer.network.TrainerApi
import com.talratix.guarda.network.events.ServiceCode

/**
 * source is untyped; callers cast it to the API they expect.
 */
class ServiceCodeSource(val source: Any, val kind: Int): BaseRequest<Any>() {
    // kind selects the reported service code; any value above 2 is the trainer
    override val serviceCode: ServiceCode
        get() = when(kind) {
            // Negative kinds also reach the else branch.
            0 -> ServiceCode.CLIENT_ENROLLMENT
            1 -> ServiceCode.PENDING_ACTIONS_OPENED
            2 -> ServiceCode.NOTIFICATIONS
            else -> ServiceCode.MOVE_TRAINER
        }

    /**
     * Trainer sources always get kind 3.
     */
    constructor(trainerEndpoints: TrainerApi): this(trainerEndpoints, 3)
}
