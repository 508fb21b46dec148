/*
 * Configures a constraint builder with order 10 and marks it as overriding evaluation. Only when
 * running is true does it also set the evaluation timing to INITIAL_ALWAYS; otherwise the builder
 * keeps whatever timing it had.
 */
package app.chat.modules

import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import kotlin.Unit

class InitialTimingConfigurator(@JvmField val running: Boolean) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        (p1 as Constraint.ConstraintBuilder<*, *>).apply {
            this.order = 10
            setOverridesEvaluation()
            if (running) {
                setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            }
        }
        return Unit
    }
}
