/*
 * Records when a feedback message occurred and derives its id and an audio duration. The duration
 * is either looked up in QuateTixIds.textIds or estimated from the message text.
 */
package quatetix

data class FeedbackMessageEvent(
    val feedbackMessage: FeedbackMessage,
    val eventTimestampMs: Long,
    val inExerciseTimestampMs: Long,
    val getContentFromMessageId: (messageId: String) -> String,
    val feedbackProvidedToMember: Boolean,
    val useAudioDuration: Boolean
) {

    /**
     * A null id becomes an empty string.
     */
    val messageId = feedbackMessage.messageId.orEmpty()

    val audioDurationMs =
        when {
            // Rest and mandatory messages never get a duration, whatever useAudioDuration says.
            feedbackMessage is FeedbackMessage.RestMessage || feedbackMessage is FeedbackMessage.MandatoryMessage -> null
            feedbackMessage.messageId == null -> null
            else -> {
                if (useAudioDuration) {
                    QuateTixIds.textIds[messageId]
                } else {
                    // without audio durations, estimate from the text length
                    val stringMessage: String = getContentFromMessageId.invoke(feedbackMessage.messageId!!)
                    // For example, a 25-character text gives 25 * 96 = 2400 ms.
                    stringMessage.length * 96L
                }
            }
        }
}
