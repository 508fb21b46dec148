/*
 * Immutable holder of the chat screen's loading flag, false by default; equality, hashing and text
 * form depend on isLoading alone.
 */
package app.chat

import uistate.UiState

class ChatUiState(val isLoading: Boolean = false) : UiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatUiState) return false
        return isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        return isLoading.hashCode()
    }

    override fun toString(): String {
        return "ChatUiState(isLoading=$isLoading)"
    }
}
