/*
 * Backs a language picker: init fills the state with every AppLocale entry and the locale the
 * resolver reports as current, and taps replace selectedLocale. onLanguageSelected records an
 * event, writes the chosen tag to the resolver's preferences and turns the picker flag off. It
 * then applies the locale through AppCompatDelegate and navigates. saveLanguage instead passes the
 * tag to setLanguagePreference inside viewModelScope.
 */
package app.language.picker

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import holder.ValueHolder
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.reminders.ReminderFetcher
import com.talratix.guarda.locale.AppLocale
import com.talratix.guarda.locale.AppLocaleResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LanguagePickerViewModel @Inject constructor(
    private val localeManager: AppLocaleResolver,
    val reminderFetcher: ReminderFetcher,
    val languagePickerEvents: ValueHolder,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<LanguagePickerUiState>() {
    /**
     * Lazy, so the flow is made on first read; its initial value is a fresh default state, since
     * uiState builds a new one on every access.
     */
    val stateFlow: StateFlow<LanguagePickerUiState> by lazy {
        savedStateHandle.getStateFlow(
            key = "UI_STATE_KEY",
            initialValue = uiState,
        )
    }
    val titledDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960188,
        toCloseActivity = true,
    )

    init {
        state.value = state.value.copy(
            appLocales = AppLocale.entries.toList(),
            selectedLocale = localeManager.resolveAppLocale(),
        )
    }

    fun onLanguageSelected(navDirection: NavDirection) {
        languagePickerEvents.value.trackEvent("MA_switch_language_success", "Switch Language")
        val selectedLocale = state.value.selectedLocale
        // A null selection falls back to EN_US, the same default saveLanguage uses.
        val config = selectedLocale?.languageWithCountry ?: AppLocale.EN_US.languageWithCountry
        val preferences = localeManager.appSharedPreferences
        preferences.currentAppLanguage = config
        preferences.showLanguagePicker = false
        // AppCompat applies this locale list app-wide and recreates running activities to show it.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(config))
        state.value = state.value.copy(
            isLoading = false,
        )
        // Loading is cleared before navigating, so the Save button is idle if the screen is
        // restored.
        navigateTo(navDirection)
    }

    override val uiState get() = LanguagePickerUiState()

    /** A tapped row becomes the selection that Save sends. */
    fun onSelectedLanguage(locale: AppLocale) {
        updateState { copy(selectedLocale = locale) }
    }

    /** Save: the selection (EN_US when none, as onLanguageSelected) is sent as the member's language. */
    fun saveLanguage() {
        val locale = state.value.selectedLocale ?: AppLocale.EN_US
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { setLanguagePreference(locale.languageWithCountry) }
    }
}
