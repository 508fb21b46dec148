/*
 * Holds the state of a language picker screen: at creation it fills in the locale list and the
 * locale currently in use, and on a switch it saves and applies the chosen language before
 * navigating away. onLanguageSwitched logs an analytics event, writes the selected code to shared
 * preferences and clears the picker flag, sets the application locale through AppCompatDelegate,
 * starts the repository's language switch with the clientId and region arguments, and then
 * navigates with the direction it is given.
 */
package com.talratix.guarda.languagepicker.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.locale.AppLocale
import app.bundle.DeeplinkParser as DeeplinkNavigationPayloadBuilder
import kotlinx.coroutines.launch
import app.reminders.ReminderFetcher as LanguageStore
import languagedata.LocaleRepository
import holder.ValueHolder
import com.talratix.guarda.locale.AppLocaleResolver
import app.language.picker.LanguagePickerUiState as LanguagePickerState
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppPreferencesLogic
import app.preferences2.MemberPreferences as AppSharedPreferences

class LanguagePickerViewModel(
    private val languagePickerLogic: AppLocaleResolver,
    private val languageStore: LanguageStore,
    private val localeRepository: LocaleRepository,
    private val languagePickerEvents: ValueHolder,
    private val appPreferencesLogic: AppPreferencesLogic,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
    private val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder
) : BaseViewModel<LanguagePickerState>() {

    // Safe navigation for optional arguments
    private val clientId: String by lazy { savedStateHandle.get<String>("clientId") ?: "" }
    /**
     * Both lazy arguments default to an empty string when the saved state holds no value, and they
     * are first read inside onLanguageSwitched.
     */
    private val region: String by lazy { savedStateHandle.get<String>("region") ?: "" }

    /**
     * Public direction for callers; onLanguageSwitched takes its own parameter of the same name
     * and navigates with that instead of this property.
     */
    val deeplinkConfig = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_login,
        toCloseActivity = true
    )

    /**
     * The picker lists every AppLocale entry and preselects the locale that the resolver reports
     * as current.
     */
    init {
        setState(
            state.value.copy(
                appLocales = AppLocale.entries.toList(),
                selectedLocale = languagePickerLogic.resolveAppLocale()
            )
        )
    }

    override fun initialState(): LanguagePickerState = LanguagePickerState()

    fun onLanguageSwitched(deeplinkConfig: NavDirection.NavigateToActivityDirection) {
        val trackingName = "MA_switch_language_success"
        languagePickerEvents.value.logEvent(trackingName, "Switch Language")

        // With no selection, English ("en-US") is stored and applied.
        val selectedCode = state.value.selectedLocale?.languageWithCountry ?: AppLocale.EN_US.languageWithCountry
        // Preferences are reached through the resolver's appSharedPreferences, not through the
        // injected appSharedPreferences field.
        val preferences = languagePickerLogic.appSharedPreferences
        preferences.currentAppLanguage = selectedCode
        preferences.showLanguagePicker = false
        // forLanguageTags reads the code as a BCP 47 tag, so "en-GB" becomes English with region
        // GB.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedCode))
        // This coroutine is not awaited; switchLanguageCoroutine does not suspend, so on the main
        // thread's immediate dispatcher it has stored its link before the navigation below.
        viewModelScope.launch {
            localeRepository.switchLanguageCoroutine(clientId, region)
        }

        // Only clears isLoading; nothing in this class sets it to true.
        setState(state.value.copy(isLoading = false))

        navigateTo(deeplinkConfig)
    }
}
