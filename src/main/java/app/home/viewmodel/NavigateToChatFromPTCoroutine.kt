/*
 * Opens the sword_chat tab when chat preferences allow it, otherwise the chat tab.
 */
package app.home.viewmodel

private suspend fun navigateToChatFromPT() {
    if (chatManager.chatPreferences.getIsSwordChatAvailable()) {
        navigateToTab("sword_chat")
    } else {
        navigateToTab("chat")
    }
}
