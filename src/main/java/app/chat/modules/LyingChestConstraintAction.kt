/*
 * Configures a constraint builder for the lying lateral chest inclination feedback task with order
 * 14. One of two timing setups is picked by the flag given at construction.
 */
package app.chat.modules

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.factory.ConstraintSets
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class LyingChestConstraintAction(
    val initialAlways: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(arg0: Any?): Any? {
        val receiver = arg0 as Constraint.ConstraintBuilder<*, *>
        val companion = ConstraintSets
        receiver.withFeedbackTask(RomUtils.TaskCode.LYING_LATERAL_CHEST_INCLINATION)
        receiver.order = 14
        // The branches are exclusive: INITIAL_ALWAYS leaves lagTime untouched, and the 0.3 lag
        // leaves the evaluation timing as it was.
        if (initialAlways) {
            receiver.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        } else {
            receiver.lagTime = 0.3f
        }
        return Unit
    }
}
