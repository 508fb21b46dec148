/*
 * Emoji settings, off by default with an empty small list.
 */
package app.chat.domain

data class ChatEmojis(
    val isEnabled: Boolean = false,
    val smallList: List<String> = emptyList(),
)
