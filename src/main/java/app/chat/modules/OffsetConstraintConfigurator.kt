/*
 * Configures a constraint builder for the side-dependent lying trunk heading feedback task. It
 * sets a value window of 55 to 135, initial-only evaluation restricted to active states, and a
 * lead time of 1.
 */
package app.chat.modules

import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import kotlin.Unit

class OffsetConstraintConfigurator(@JvmField val offset: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any {
        (p as Constraint.ConstraintBuilder<*, *>).apply {
            // Order is shifted by two from the constructor value, so offset 3 gives order 5 and
            // offset -2 gives 0.
            this.order = offset + 2
            setMinValue(55f)
            setMaxValue(135f)
            withFeedbackTask(RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING)
            setIncludeOnCode()
            setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            restrictToActiveStates()
            leadTime = 1f
        }
        return Unit
    }
}
