/*
 * ROM constraint evaluated on a time-differential value: the same engine as RomConstraint, fed by
 * a TimeDifferentialRomProvider over a diffTimeSeconds window, without extremes or a reference.
 * Its builder requires a window of at least 0.2 seconds, fixes evaluation to execution only and
 * starts with the automatic margin off.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.TimeDifferentialRomProvider

class TimeDifferentialRomConstraint(
        builder: ConstraintBuilder) : RomConstraint(builder) {

    val diffTimeSeconds = builder.diffTimeSeconds

    override fun buildEngine(instance: Instance, bodySide: BodySide): ConstraintEngine<*,*> {
        val engine = TimeDifferentialRomProvider(
                instance = instance, taskCode = taskCode, side = bodySide,
                windowSize = diffTimeSeconds, useExtremes = false, usesReference = false
        )
        return RomConstraintEngine(instance = instance, provider = engine, constraint = this,
                side = bodySide)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeDifferentialRomConstraint) return false
        if (!super.equals(other)) return false

        // Float compareTo treats NaN as equal to NaN, unlike ==.
        if (diffTimeSeconds.compareTo(other.diffTimeSeconds) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return listOf(super.hashCode(), diffTimeSeconds, false).hashCode()
    }

    override fun toString(): String {
        return "taskCode: $taskCode, minAngle: ${domain.min}, maxAngle: ${domain.max}, " +
                "diffTimeSeconds: $diffTimeSeconds, priority: $order, message: $message"
    }

    class ConstraintBuilder : AbstractRomConstraintBuilder<ConstraintBuilder>() {
        var diffTimeSeconds: Float = 0f
        val minDiffTimeSeconds : Double = 0.2

        override fun getSelf(): ConstraintBuilder = this

        override fun validateEvaluationTiming() {
            super.validateEvaluationTiming()
            // The window is checked after the base timing and margin checks have passed.
            if (diffTimeSeconds < minDiffTimeSeconds.toFloat() )
                throw IllegalConstraintDeclarationException(
                        "Illegal time interval defined for this constraint"
                )
        }

        override fun buildConstraint(): TimeDifferentialRomConstraint {
            return TimeDifferentialRomConstraint(this)
        }

        override fun self(): ConstraintBuilder = this

        /**
         * Runs after the base builder's init. With autoMargin off, validateDeclaration sets the
         * margin to 0 unless autoMargin is switched back on. Values strictly inside the range then
         * classify as INITIAL_POSITION_COMPLIANT rather than falling in a compliant band.
         */
        init {
            type = ConstraintType.TIME_DIFFERENTIAL_ROM
            this.leadTime = 1.0f
            this.autoMargin = false
            setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
        }
    }
}
