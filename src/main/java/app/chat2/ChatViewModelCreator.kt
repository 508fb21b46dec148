/*
 * Builds a ChatViewModel for a given channel URL.
 */
package app.chat2

interface ChatViewModelCreator {
    fun createViewModel(channelUrl: String): ChatViewModel
}
