package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

// key selects which of the two constraint configurations is applied
class OpenBooksSwitchConstraint(val key: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Key 0 gives order -4; every other key, including negatives, gives order -1.
        when (key) {
            0 ->
                builder.order = -4
            else ->
                builder.order = -1

        }
    }
}
