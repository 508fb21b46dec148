/*
 * Tracks triggered feedbacks and chooses which one to show next. `addFeedback` records a feedback
 * or bumps its count, and `takeNextFeedback` returns the ready entry with the lowest order for a
 * timing. Entries are grouped by their message string: showing one marks every entry with that
 * message as shown and moves the whole group back one place. `ready` only becomes true through
 * code outside this class, so `takeNextFeedback` returns null until that happens.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.exercise.analysers.Feedback

class FeedbackManager {
    @Suppress("unused")
    private val tag: String = FeedbackManager::class.simpleName!!

    /**
     * `TriggeredFeedback` does not override equality, so the set holds distinct instances;
     * duplicates are avoided only by the `Feedback` equality lookup in `addFeedback`.
     */
    val triggeredFeedbacks = HashSet<TriggeredFeedback>()

    /**
     * Ties in order go to whichever matching entry iteration reaches first. With ready orders 2
     * and 0, the entry with 0 is returned and its message group moves to order 1.
     */
    fun takeNextFeedback(triggerTiming: Feedback.TriggerTiming): Feedback? {
        val nextFeedbacks = triggeredFeedbacks.filter { it.ready && it.feedback.timing == triggerTiming }
        val nextFeedback = nextFeedbacks.minByOrNull { it.order }
                ?: return null
        val feedback = nextFeedback.feedback
        // Marks every feedback with the same message as shown and moves it back in the order
        findByFeedbackId(feedback.message!!).forEach {
            it.shown = true
            it.ready = false
            it.order++
        }
        return feedback
    }

    fun addFeedback(feedback: Feedback) {
        // Re-adding an equal feedback only increments its count; order, readiness and shown state
        // are untouched.
        val triggeredFeedback = triggeredFeedbacks.find { it.feedback == feedback }
        if (triggeredFeedback != null) {
            triggeredFeedback.count++
            return
        }
        // A new feedback inherits the order of one with the same message
        val other = findByFeedbackId(feedback.message!!).firstOrNull()
        val previousOrder = if (other != null) {
            other.order
        } else {
            0
        }
        val newFeedback = TriggeredFeedback(feedback, order = previousOrder)
        // and its shown state
        if (other?.shown == true) {
            newFeedback.shown = true
        }
        triggeredFeedbacks.add(newFeedback)
    }

    private fun findByFeedbackId(feedbackId: String): ArrayList<TriggeredFeedback> {
        return triggeredFeedbacks.filterTo(ArrayList()) { feedbackId == it.feedback.message!! }
    }

    class TriggeredFeedback(val feedback: Feedback, var order: Int) {
        var count: Int = 1
            internal set
        var ready: Boolean = false
            internal set
        var shown: Boolean = false
            internal set

        /**
         * Both ranges are half-open. With threshold 0.5, minDuration 1 and maxDuration 3, the
         * values (0.2, 1) are inside, while (0.2, 3) and (0.5, 2) are outside.
         */
        fun isInside(repetition: Float, time: Float): Boolean {
            return repetition >= 0 && repetition < feedback.threshold &&
                    time >= feedback.minDuration && time < feedback.maxDuration
        }

        override fun toString(): String {
            return "${feedback.message!!} $order $count $ready $shown"
        }
    }
}
