package app.session.ui3

/** Reads the chat preference and stores it in the state. */
internal suspend fun SwordSessionDetailsViewModel.loadChatPreference() {
    val _state = state
    // The state is written only once this call returns.
    val pref = chatPreferences.chatEnabled.get()
    _state.value = _state.value.copy(isSwordChatEnabled = pref)
}
