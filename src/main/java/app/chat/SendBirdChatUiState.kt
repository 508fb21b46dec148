/*
 * Immutable state of the chat channel screen, holding only whether the notifications warning
 * banner shows, false by default; equality, hashing and text form use that flag alone.
 */
package app.chat

import uistate.UiState

class SendBirdChatUiState(val isWarningBannerVisible: Boolean = false) : UiState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendBirdChatUiState) return false
        return isWarningBannerVisible == other.isWarningBannerVisible
    }

    override fun hashCode(): Int {
        return isWarningBannerVisible.hashCode()
    }

    override fun toString(): String {
        return "SendBirdChatUiState(isWarningBannerVisible=${isWarningBannerVisible})"
    }
}
