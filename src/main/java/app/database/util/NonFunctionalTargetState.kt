/*
 * Pressure checks derived from a numeric target and signed miss: positive missedBy is relaxing,
 * negative is contracting, null is steady, and zero is changing with neither direction.
 */
package app.database.util

data class NonFunctionalTargetState(
        override val ballState: BallState,
        val targetValue: Double,
        val missedBy: Double?
                                   ) : TargetState, PressureCheck {
    override fun isRelaxing(): Boolean {
        return missedBy?.let { it > 0 } == true
    }

    /**
     * A negative targetValue is neither relaxed nor contracted.
     */
    override fun isRelaxed(): Boolean {
        return targetValue == 0.0
    }

    override fun isPressureChanging(): Boolean {
        return missedBy != null
    }

    override fun isContracting(): Boolean {
        return missedBy?.let { it < 0 } == true
    }

    override fun isContracted(): Boolean {
        return targetValue > 0
    }

    override fun isPressureSteady(): Boolean {
        return missedBy == null
    }

}
