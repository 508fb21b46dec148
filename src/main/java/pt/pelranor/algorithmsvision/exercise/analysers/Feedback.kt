/*
 * Declares exercise feedback through a staged builder: mandatoryFeedback sets the type, then
 * setConstraint, then setMessage, and each stage returns a new builder that copies every field
 * from the previous one, so these steps can only be called in that order. OptionalFeedback then
 * accepts optional setters and build. build checks the timing against the type and copies the
 * fields into a read-only Feedback. buildCodeName later derives a message key from the stored
 * message.
 */
package pt.pelranor.algorithmsvision.exercise.analysers

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class Feedback(feedback: OptionalFeedback) {
    /**
     * messagePrefix selects the message namespace, and setMessage prepends prefix, so
     * STOPS_REPETITION with message "x" stores "feedback_auxiliary_x".
     */
    enum class Type(val messagePrefix: String) {
        DOES_NOT_STOP_REPETITION("real_time_"),
        STOPS_REPETITION("auxiliary_");

        internal val prefix: String
            get() = "feedback_$messagePrefix"
    }

    enum class TriggerTiming {
        WITHIN_REP, BETWEEN_REPS
    }

    val minRepetitions = feedback.minCount
    val maxRepetitions = feedback.maxCount
    val minDuration = feedback.value
    val maxDuration = feedback.minValue
    val threshold = feedback.maxValue
    val constraint = feedback.constraint
    /**
     * These non-null assertions hold for builders reached through the staged chain, because
     * setType and setMessage both run before build.
     */
    val message = feedback.message!!
    val type = feedback.type!!
    val timing = feedback.timing
    val stopsRepetition = feedback.stopsRepetition
    val directional = feedback.directional
    val repetitionGroup = feedback.repetitionLimit

    // Message key with optional direction ("_n"/"_p") and side ("_l"/"_r") suffixes
    fun buildCodeName(direction: ExecutionDirection, side: ExecutionSide): String {
        // Worked example: a directional feedback with NEGATIVE, plus stopsRepetition with LEFT,
        // turns "feedback_real_time_x" into "feedback_real_time_x_n_l". The side suffix is added
        // only when stopsRepetition is set. Any other direction or side adds nothing, and with
        // both flags false the key equals message.
        val dir = if (this.directional) {
            when (direction) {
                ExecutionDirection.NEGATIVE -> "_n"
                ExecutionDirection.POSITIVE -> "_p"
                else -> ""
            }
        } else ""
        val msg = message
        val s = if (this.stopsRepetition) {
            when (side) {
                ExecutionSide.LEFT -> "_l"
                ExecutionSide.RIGHT -> "_r"
                else -> ""
            }
        } else ""

        return msg + dir + s
    }

    override fun toString(): String {
        return message
    }

    class FeedbackSet {
        /**
         * Keeps insertion order. Feedback uses the default identity equality, so adding the same
         * object twice stores it once, while two separately built feedbacks with identical fields
         * both stay.
         */
        val feedbacks: MutableSet<Feedback> = LinkedHashSet()
    }

    open class FeedbackBuilder {
        constructor()
        /**
         * Copies each field. Every stage and optional setter writes its field on the current
         * builder and then returns a fresh copy, so a new builder field must be copied here or it
         * is lost at the next step.
         */
        constructor(other: FeedbackBuilder) {
            message = other.message
            constraint = other.constraint
            value = other.value
            minValue = other.minValue
            maxValue = other.maxValue
            minCount = other.minCount
            maxCount = other.maxCount
            type = other.type
            directional = other.directional
            stopsRepetition = other.stopsRepetition
            timing = other.timing
            repetitionLimit = other.repetitionLimit
        }

        var message: String? = null
        var constraint: Constraint<*>? = null
        /**
         * Defaults when a field is never set: value 0, unbounded min and max values, minimum and
         * maximum counts of 1, within-repetition timing and a repetition limit of -1.
         */
        var value = 0f
        var minValue = Float.MAX_VALUE
        var maxValue = Float.MAX_VALUE
        var minCount = 1
        var maxCount = 1
        var type: Type? = null
        var directional = false
        var stopsRepetition = false
        var timing = TriggerTiming.WITHIN_REP
        var repetitionLimit = -1
    }

    class MandatoryFeedback1 internal constructor() : FeedbackBuilder() {
        fun setType(type: Type): MandatoryFeedback2 {
            this.type = type
            return MandatoryFeedback2(this)
        }
    }

    class MandatoryFeedback2 internal constructor(builder: FeedbackBuilder) :
        FeedbackBuilder(builder) {
        fun setConstraint(constraint: Constraint.ConstraintBuilder<*, *>?): MandatoryFeedback3 {
            // This mutates the caller's builder, so the stored constraint is always built with
            // EXECUTION_ONLY timing. A feedback without a constraint gets no engine.
            constraint?.setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            this.constraint = constraint?.build()
            return MandatoryFeedback3(this)
        }
    }

    class MandatoryFeedback3 internal constructor(builder: FeedbackBuilder) :
        FeedbackBuilder(builder) {
        fun setMessage(s: String?): OptionalFeedback {
            // The type was set by the first stage, so this assertion holds on the staged path.
            this.message = type!!.prefix + s

            return OptionalFeedback(this)
        }
    }

    class OptionalFeedback internal constructor(builder: FeedbackBuilder) :
        FeedbackBuilder(builder) {
        fun build(): Feedback {
            // Rejects a between-repetitions feedback unless it stops the repetition; every other
            // combination of timing and type passes.
            if (timing == TriggerTiming.BETWEEN_REPS && type != Type.STOPS_REPETITION)
                throw InvalidFeedbackDeclarationException("BETWEEN_REPS feedback must be of type STOPS_REPETITION")

            return Feedback(this)
        }

        fun setSingleRepetition(): OptionalFeedback {
            minCount = 1
            return OptionalFeedback(this)
        }

        fun setStopsRepetition(): OptionalFeedback {
            this.stopsRepetition = true
            return OptionalFeedback(this)
        }

        fun setTiming(timing: TriggerTiming): OptionalFeedback {
            this.timing = timing
            return OptionalFeedback(this)
        }

        fun setMaxRepetitions(count: Int): OptionalFeedback {
            this.maxCount = count
            return OptionalFeedback(this)
        }
    }

    internal class InvalidFeedbackDeclarationException(message: String) :
        RuntimeException(message)

    companion object {
        @JvmStatic
        fun mandatoryFeedback(type: Feedback.Type) = Feedback.MandatoryFeedback1().setType(type)
    }
}
