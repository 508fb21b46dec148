/*
 * Immutable chat message holding sender flag, text and loading state.
 */
package chat.phoenix.text

data class ChatMessage(
val isFromUser: Boolean, 
val text: String, 
val isLoading: Boolean
)
