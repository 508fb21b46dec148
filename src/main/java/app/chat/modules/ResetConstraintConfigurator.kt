/*
 * Sets order -2 on a constraint builder and changes nothing else. Input of any other type fails at
 * the cast.
 */
package app.chat.modules

import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import kotlin.Unit

class ResetConstraintConfigurator : Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any {
        (p as Constraint.ConstraintBuilder<*, *>).apply { order = -2 }
        return Unit
    }
}
