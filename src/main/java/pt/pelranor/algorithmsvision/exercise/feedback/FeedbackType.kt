/*
 * Classifies feedback ids into types by prefix or exact match. Each type carries a priority that
 * FeedbackQueue uses to order dequeues, with the higher number winning.
 */
package pt.pelranor.algorithmsvision.exercise.feedback

enum class FeedbackType(val priority: Int) {
    WRONG_MOVEMENT(4),
    AUXILIARY_FEEDBACK(3),
    START_CUE(2),
    INITIAL_POSITION(1),
    POSITIVE_REINFORCEMENT(0);

    companion object {
        const val START_CUE_FEEDBACK_ID = "start_cue"
        const val WRONG_DIRECTION_FEEDBACK_ID = "wrong_direction"
        const val WRONG_LIMB_FEEDBACK_ID = "wrong_limb"

        fun fromId(id: String?): FeedbackType? {
            if (id == null) return null
            // Prefixes are checked before exact ids. For example, "const_knee" becomes
            // WRONG_MOVEMENT with priority 4, and an unmatched id such as "start_cue_2" falls
            // through to POSITIVE_REINFORCEMENT.
            if (id.startsWith("initial")) return INITIAL_POSITION
            if (id.startsWith("const")) return WRONG_MOVEMENT
            if (id.startsWith("feedback")) return AUXILIARY_FEEDBACK
            return when (id) {
                START_CUE_FEEDBACK_ID -> START_CUE
                WRONG_DIRECTION_FEEDBACK_ID -> AUXILIARY_FEEDBACK
                WRONG_LIMB_FEEDBACK_ID -> AUXILIARY_FEEDBACK
                else -> POSITIVE_REINFORCEMENT
            }
        }
    }
}
