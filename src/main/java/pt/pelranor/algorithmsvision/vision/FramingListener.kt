package pt.pelranor.algorithmsvision.vision

import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters

/** Interface to receive framing messages. */
interface FramingListener {
    /**
     * Only this method must be implemented. The others default to doing nothing.
     */
    fun onFramingMessage(constraint: Int, message: String)

    fun onVisualCue(visualCueParameters: VisualCueParameters?, message: String?) {}

    fun onConstraintMessage(visualCueParameters: VisualCueParameters?, constraintMessage: String, isPelranor: Boolean) {}

    fun onConstraintChanged(constraintMessage: String, type: VisualCueEstimatorTask.VisualCueTaskType, enabled: Boolean) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
