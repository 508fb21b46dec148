package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

// key selects which of the two constraint configurations is applied
class ThighStretchSwitchConstraint(val key: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Key 0 gives order -1; every other key, including negatives, gives order 16.
        when (key) {
            0 ->
                builder.order = -1

            else ->
                builder.order = 16

        }
    }
}
