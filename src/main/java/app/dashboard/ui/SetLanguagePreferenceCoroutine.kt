/*
 * Requests a reminder fetch for the given language and logs a success or error language-switch
 * event depending on the Result2 it gets back.
 */
package app.dashboard.ui

import app.result.Result2

class SetLanguagePreferenceCoroutine(
    private val viewModel: DashboardViewModel,
    private val language: String
) {
    suspend operator fun invoke() {
        val result = viewModel.unitEvents.fetchReminder(language)
        if (result is Result2.Success) {
            viewModel.languagePickerEvents.value.logEvent("MA_switch_language_success", "Switch Language")
        }

        // This is a separate check rather than an else, so a result of any other kind logs
        // nothing.
        if (result is Result2.ErrorResult) {
            viewModel.languagePickerEvents.value.logEvent("MA_switch_language_error", "Switch Language")
        }
    }
}
