/*
 * Each engine holds one Feedback, a constraint engine created for the given instance and side, and
 * mutable started and count fields that callers update. Building one from a Feedback without a
 * constraint throws at the non-null assertion.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine

/**
 * Per-side runtime state for one Feedback.
 */
class FeedbackEngine(
    instance: Instance, feedback: Feedback,
    side: BodySide
) {
    val feedback: Feedback = feedback
    val constraintEngine: ConstraintEngine<*, *> =
        this.feedback.constraint!!.createEngine(instance, side)
    var started: Boolean = false
    var count: Int = 0

    companion object {
        private val TAG: String = FeedbackEngine::class.simpleName!!
    }
}
