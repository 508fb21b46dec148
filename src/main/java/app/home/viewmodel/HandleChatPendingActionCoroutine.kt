/*
 * Navigates to the sword_chat tab when available, otherwise to chat.
 */
package app.home.viewmodel

internal suspend fun HomeViewModel.handleChatPendingAction() {
    if (chatPreferences.getIsSwordChatAvailable()) {
        navigateToTab("sword_chat")
    } else {
        navigateToTab("chat")
    }
}
