/*
 * Holds the language picker's screen state: loading and error flags, the available locales and the
 * chosen one, if any.
 */
package app.language.picker

import uistate.UiState
import com.talratix.guarda.locale.AppLocale

data class LanguagePickerUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val appLocales: List<AppLocale> = emptyList(),
    val selectedLocale: AppLocale? = null,
) : UiState()
