/*
 * Holds at most one pending feedback per FeedbackType, each with a lifetime, and returns the
 * highest-priority entry still within that lifetime. Lifetimes come from the constructor map,
 * while ordering comes from FeedbackType.priority, where the higher number wins. Every method
 * takes the same ReentrantLock, so calls from different threads run one at a time.
 */
package pt.pelranor.algorithmsvision.exercise.feedback

import pt.pelranor.algorithmsvision.log.Logger
import java.util.concurrent.locks.ReentrantLock

class FeedbackQueue(val priorities: Map<FeedbackType, Float>) {
    class EnqueuedFeedback(
        val feedbackID: String,
        val lifetimeSeconds: Float
    ) {
        val enqueuedAt: Long = System.nanoTime()
    }

    val lock = ReentrantLock()
    val pending = HashMap<FeedbackType, EnqueuedFeedback>()

    init {
        // This is only a warning. A type missing from the map gets Float.MAX_VALUE in enqueue and
        // so never expires.
        if (priorities.size < FeedbackType.values().size) {
            Logger.instance.warningLazy("FeedbackQueue") { "Not all feedback configuration is set!" }
        }
    }

    fun enqueue(feedbackID: String) {
        lock.lock()
        val type = FeedbackType.fromId(feedbackID)
        // fromId returns a type for any non-null id, so the cast below holds.
        val typePriority = type?.let { priorities[it] } ?: Float.MAX_VALUE
        val feedback = EnqueuedFeedback(feedbackID, typePriority)
        // Entries are keyed by type, so a second id of the same type replaces the first and
        // restarts its timer.
        pending[type as FeedbackType] = feedback
        lock.unlock()
    }

    /**
     * Retrieves and removes the highest-priority non-expired feedback.
     * Expired entries encountered during the search are silently discarded.
     * Returns null if no non-expired entry is available.
     */
    fun dequeueHighestPriority(): String? {
        lock.lock()
        if (pending.isEmpty()) {
            lock.unlock()
            return null
        }
        var result: String? = null
        // The time is read once, so every entry is measured against the same instant. For example,
        // a POSITIVE_REINFORCEMENT entry enqueued 4 seconds earlier with a 3-second lifetime is
        // removed, and the search moves on to the next entry.
        val now = System.nanoTime()
        while (pending.isNotEmpty()) {
            var highestKey = pending.keys.first()
            var highestValue = highestKey.priority
            for (feedbackType in pending.keys) {
                if (highestValue < feedbackType.priority) {
                    highestKey = feedbackType
                    highestValue = highestKey.priority
                }
            }
            val feedback = pending.remove(highestKey)!!
            val elapsed = (now - feedback.enqueuedAt) / 1_000_000_000.0
            if (elapsed <= feedback.lifetimeSeconds) {
                result = feedback.feedbackID
                break
            }
        }
        lock.unlock()
        return result
    }

    fun remove(type: FeedbackType) {
        lock.lock()
        pending.remove(type)
        lock.unlock()
    }

    fun clear() {
        lock.lock()
        pending.clear()
        lock.unlock()
    }
}
