/*
 * Carries a message, a conversation state map and an activity-end flag together.
 */
package app.conversation

data class DordeTec(
    val message: String,
    val conversationState: Map<String, Any>,
    val activityEnd: Boolean,
)
