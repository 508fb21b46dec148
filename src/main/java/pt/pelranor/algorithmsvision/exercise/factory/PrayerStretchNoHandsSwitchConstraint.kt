package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

// key selects which of the two constraint configurations is applied
class PrayerStretchNoHandsSwitchConstraint(val key: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Key 0 gives order -2; every other key, including negatives, gives order 3.
        when (key) {
            0 ->
                builder.order = -2

            else ->
                builder.order = 3

        }
    }
}
