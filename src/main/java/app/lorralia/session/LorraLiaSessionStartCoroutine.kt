package app.lorralia.session

import app.lorralia.session2.LorraLiaSessionUiState

/**
 * Restores a saved session state together with its configs, or otherwise prepares
 * a new session and starts the countdown.
 */
internal suspend fun LorraLiaSessionViewModel.restoreOrStartSession() {
    // A saved state is reused as is, and only the configs are fetched again. The countdown is not
    // started a second time.
    val savedSessionUiState = savedState.get<LorraLiaSessionUiState>("savedLorraLiaSessionUiState")
    if (savedSessionUiState != null) {
        uiStateFlow.value = savedSessionUiState
        sessionConfig = configRepository.fetchData()
        return
    }
    // For a new session, locale, preferences and configs are all set before the countdown begins.
    val isEnglish = lorraLiaAudioPlayer.localeManager.currentLocale().isEnglish()
    updateUiState(uiState.value.copy(isEnglish = isEnglish))
    applyPreferences(lorraLiaAudioPlayer.preferences())
    loadSessionConfigs()
    // startSession is handed to startCountdown as its callback.
    startCountdown(this::startSession)
}
