/*
 * Wraps a receiver and a kind tag into a one-argument callback that casts its argument to String
 * and dispatches on kind: 0 opens the chat long-press context menu, and any other kind navigates
 * the login view model to a website, but only for a valid URL, which is encoded first.
 */
package app.chat.ui3

import app.pair.isValidUrl
import app.pair.urlEncode
import chat.ui.ContextMenuStateUpdate
import login.ui.LoginViewModel
import navigation.ui.buildWebsiteConfig

class BoundRefAdapter1(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(a: Any?) = when (kind) {
        0 -> {
            val v = a as String; receiver.let {
                val it = it as MonaLisaChatViewModel
                // The long-press is ignored while isLoaded is set, the flag UpdateBlockedCoroutine
                // writes.
                if (!it.isLoaded) {
                    it.chatEvents.tracker.trackEvent("MA_chat_message_long_press", "Chat")
                    val emojisEnabled = it.state.value.configs?.emojis?.isEnabled == true
                    it.clearLongPress()
                    it.updateState(ContextMenuStateUpdate(emojisEnabled, v))
                    it.emitScrollToBottom()
                }
            }; Unit
        }
        else -> {
            val v = a as String; receiver.let {
                val it = it as LoginViewModel
                if (isValidUrl(v)) it.navigateTo(buildWebsiteConfig(urlEncode(v)))
            }; Unit
        }
    }
}
