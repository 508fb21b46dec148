package app.language.picker

import app.analytics.logEventWithDefaults
import app.result.Result2

internal suspend fun LanguagePickerViewModel.setLanguagePreference(language: String) {
    val workManager = this.stateHolder
    val range = workManager.value.value
    // Loading is set before the suspending call so the Save button shows progress while it runs.
    workManager.value.value = range.copy(isLoading = true)
    val value = goSession.invoke(language)
    if (value is Result2.Success) {
        onLanguageSelected(sK.h_2.c(languageResult))
    }
    if (value is Result2.ErrorResult) {
        // The state is read again because it may have changed during the call.
        val current = workManager.value.value
        workManager.value.value = current.copy(isLoading = false, hasError = true)
        analytics.tracker.logEventWithDefaults("MA_switch_language_error", "Switch Language")
    }
}
