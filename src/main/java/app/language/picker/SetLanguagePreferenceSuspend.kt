/*
 * Marks the picker as loading and fetches for the given language. On success it calls
 * onLanguageSelected with titledDirection; on error it clears loading, sets hasError and logs an
 * analytics event.
 */
package app.language.picker

import app.result.Result2

internal suspend fun LanguagePickerViewModel.setLanguagePreference(language: String) {
    val workManager = this.state
    val range = workManager.value
    workManager.value = range.copy(isLoading = true)
    val value = reminderFetcher.fetchReminder(language)
    if (value is Result2.Success) {
        onLanguageSelected(titledDirection)
    }
    if (value is Result2.ErrorResult) {
        val current = workManager.value
        workManager.value = current.copy(isLoading = false, hasError = true)
        languagePickerEvents.value.logEventWithDefaults("MA_switch_language_error", "Switch Language")
    }
}
