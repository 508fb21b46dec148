/*
 * Holds the chat UI state as a single loading flag, default false, with equality, hashing and
 * printing based on that flag alone.
 */
package quavovik

import uistate.UiState

class ChatUiState(
    val isLoading: Boolean = false,
) : UiState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatUiState) return false
        return this.isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        return isLoading.hashCode()
    }

    override fun toString(): String {
        return "ChatUiState(isLoading=" + this.isLoading + ")"
    }
}
