/*
 * Describes a ROM task that carries a range evaluator, a strictness mode and an optional direction
 * code, and decides whether a ROM value satisfies that evaluator. Instances are created from a
 * mutable builder, and the companion factories fill that builder for the strict and non-strict
 * cases.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.RangeSet
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.TaskCode
import pt.pelranor.algorithmsvision.exercise.providers.RomProviderType

open class ConstraintControllingTask(builder : AbstractConstraintBuilder<*>) :
    ConstraintRomTask(
        builder.task!!,
        builder.providerType!!,
        builder.differentialEvaluationType,
        builder.strictMode
    ) {
    /**
     * A value counts as satisfied only when the evaluator's indexOf for it, widened to Double,
     * returns 0; any other index means not satisfied.
     */
    fun isSatisfied(romValue: Float): Boolean {
        return evaluator.indexOf(romValue.toDouble()) == 0
    }

    /**
     * Read once by the constructor. Task, providerType and evaluator must be set before then,
     * because the constructor asserts each of them non-null with !! and throws otherwise.
     */
    abstract class AbstractConstraintBuilder<C : AbstractConstraintBuilder<C?>?>() {
        var task: TaskCode? = null
        var providerType: RomProviderType? = null
        var differentialEvaluationType: DifferentialEvaluationType =
            DifferentialEvaluationType.NOT_DIFFERENTIAL
        var strictMode: Boolean = false
        var evaluator: RangeSet? = null
        /**
         * The default of AT_LEAST_ONE puts a task built without an explicit strictness into the
         * any-of group that ConstraintEngine.canEvaluate checks.
         */
        var strictness: Strictness = Strictness.AT_LEAST_ONE
        /**
         * Optional code that ConstraintEngine.update takes as the current movement code when this
         * task is satisfied.
         */
        var directionTaskCode: TaskCode? = null
    }

    @Suppress("unused")
    enum class Strictness {
        STRICT,
        AT_LEAST_ONE
    }

    class ConstraintBuilder : AbstractConstraintBuilder<ConstraintBuilder?>() {
        /**
         * Presetting STANDARD lets the constructor's non-null check on providerType pass without
         * the caller setting it.
         */
        init {
            providerType = RomProviderType.STANDARD
        }
    }

    @JvmField
    val evaluator: RangeSet = builder.evaluator!!
    @JvmField
    val strictness: Strictness = builder.strictness
    @JvmField
    val directionTaskCode: TaskCode? = builder.directionTaskCode

    companion object {
        /**
         * Works like createTask but also sets strictMode to true. The evaluator parameter is
         * nullable, yet passing null makes construction throw.
         */
        fun createStrictTask(
            task: TaskCode,
            evaluator: RangeSet?,
            strictness: Strictness
        ): ConstraintControllingTask {
            val builder: ConstraintBuilder = ConstraintBuilder()
            builder.task = task
            builder.evaluator = evaluator
            builder.strictness = strictness
            builder.strictMode = true
            return ConstraintControllingTask(builder)
        }

        @Suppress("unused")
        fun createTask(
            task: TaskCode,
            evaluator: RangeSet?,
            strictness: Strictness
        ): ConstraintControllingTask {
            val builder: ConstraintBuilder = ConstraintBuilder()
            builder.task = task
            builder.evaluator = evaluator
            builder.strictness = strictness
            return ConstraintControllingTask(builder)
        }
    }
}
