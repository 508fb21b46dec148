/*
 * Holds the outcome of one execution as nullable text and float fields, copied once from a mutable
 * builder, and compares summaries by value. Equality treats the semicolon-separated events string
 * as an unordered set of parsed events with interaction events removed. It compares the three
 * floats through a scaled tolerance. hashCode reduces events to the same distinct, sorted event
 * names, so summaries whose event strings differ only in order or repeats hash alike.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import kotlin.math.abs
import kotlin.math.max
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine.Event

/**
 * Each field is read from the builder once at construction, so changing the builder afterwards
 * does not alter an existing summary.
 */
class ExecutionSummary(builder: SummaryBuilder) {

    val output: String? = builder.output

    /**
     * Semicolon-separated event strings; order, repeats and pieces that do not parse to an Event
     * make no difference to equals or hashCode.
     */
    val events: String? = builder.events
    val side: String? = builder.side
    val direction: String? = builder.direction

    val romStart: Float? = builder.romStart
    val romEnd: Float? = builder.romEnd
    val percentage: Float? = builder.percentage

    class SummaryBuilder {
        var output: String? = null

        var events: String? = null

        var side: String? = null
        var direction: String? = null
        var romStart: Float? = null
        var romEnd: Float? = null

        var percentage: Float? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other == null || ExecutionSummary::class.java != other.javaClass) {
                return false
            } else {
                val that = other as ExecutionSummary
                // Events are compared as sets, so a string listing the same events in another
                // order or with repeats still counts as equal.
                return floatsApproximatelyEqual(that.romStart, romStart) &&
                        floatsApproximatelyEqual(that.romEnd, romEnd) &&
                        floatsApproximatelyEqual(that.percentage, percentage) &&
                        parseEvents(this, that.events) == parseEvents(this, events) &&
                        that.output == output &&
                        side == that.side &&
                        direction == that.direction
            }
        }
    }

    /**
     * The events key keeps only distinct non-interaction events, sorted and joined by ";", so
     * equivalent strings give one key; a null events string becomes the empty key.
     */
    override fun hashCode(): Int {
        return listOf<Any?>(
            romStart, romEnd, percentage,
            events?.split(";")
                ?.mapNotNull { Event.fromEventString(it) }
                ?.filter { !it.isInteractionEvent() }?.distinct()?.sorted()?.joinToString(";") { it.name } ?: "",
            output, side, direction
        ).hashCode()
    }

    override fun toString(): String {
        return "Output:" + output + "\t" +
                "|events:" + (events ?: " ") + "\t" +
                "|side:" + side + "\t" +
                "|direction:" + direction + "\t" +
                "|percentage:" + percentage + "\t" +
                "|roms:" + romStart + "\t|" + romEnd
    }

    companion object {
        private val ignoredEvents: List<Event> = listOf(
            Event.WENT_OUT_OF_INITIAL_POSITION, Event.GAVE_UP_ON_HOLD,
            Event.CORRECT_MOVEMENT_MAX_ROM, Event.CORRECT_MOVEMENT_STOPPED, Event.CORRECT_MOVEMENT_WENT_BACK,
            Event.CORRECT_MOVEMENT_MAX_HOLD, Event.CORRECT_MOVEMENT_GAVE_UP_HOLD, Event.AUTO_PAUSE
        )

        /**
         * Splits on ";", drops pieces that fromEventString turns into null and all interaction
         * events, and returns a set; null input gives an empty set, the same as a string with no
         * recognisable events.
         */
        private fun parseEvents(summary: ExecutionSummary, events: String?) = events
            ?.split(";")
            ?.mapNotNull { Event.fromEventString(it) }
            ?.filter {
                if (it.isInteractionEvent()) {
                    false
                } else {
                    // the lookup result is not used, listed events are kept as well
                    ignoredEvents.contains(it)
                    true
                }
            }
            ?.toSet()
            ?: emptySet()

        /**
         * Two nulls or equal values match, and exactly one null never matches; otherwise the
         * tolerance is epsilon times the larger magnitude, clamped at zero. With epsilon 0.01, 100
         * and 100.5 give a tolerance of 1.005 and match; with the default 0 that equals uses, only
         * identical values match.
         */
        private fun floatsApproximatelyEqual(left: Float?, right: Float?, epsilon: Float? = 0.0f): Boolean {
            return if (left == right) {
                true
            } else if (null == left || null == right) {
                false
            } else {
                val scaledEpsilon: Float = (max(0.0f, epsilon!!.times(max(abs(left), abs(right)))))
                abs(left.minus(right)) <= scaledEpsilon
            }
        }
    }
}
