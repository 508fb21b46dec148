package pt.pelranor.algorithmsvision.exercise.feedback

/**
 * Only feedback that is not one of the three system ids reaches onFeedback.
 */
interface ExerciseFeedbackManagerInterface {
    fun onFeedback(feedbackId: String, groupId: Int, slotId: Int?)

    /**
     * Emitted instead of onFeedback when the START_CUE system feedback fires.
     */
    fun onStartCue(groupId: Int)

    /**
     * Emitted instead of onFeedback when WRONG_DIRECTION fires.
     */
    fun onWrongDirection(groupId: Int)

    /**
     * Emitted instead of onFeedback when WRONG_LIMB fires.
     */
    fun onWrongLimb(groupId: Int)
}
