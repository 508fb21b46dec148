package com.talratix.guarda.languagepicker.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.languagepicker.logic.domain.AppLocale
import deeplink.DeeplinkNavigationPayloadBuilder
import kotlinx.coroutines.launch
import languagedata.LanguageStore
import languagedata.LocaleRepository
import languageevents.LanguagePickerEvents
import languagelogic.LanguagePickerLogic
import languagestate.LanguagePickerState
import navigation.AcademyNavigation
import preferences.AppPreferencesLogic
import app.preferences2.MemberPreferences as AppSharedPreferences

class LanguagePickerViewModel(
    private val languagePickerLogic: LanguagePickerLogic,
    private val languageStore: LanguageStore,
    private val localeRepository: LocaleRepository,
    private val languagePickerEvents: LanguagePickerEvents,
    private val appPreferencesLogic: AppPreferencesLogic,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
    private val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder
) : BaseViewModel<LanguagePickerState>() {

    // Safe navigation for optional arguments
    private val clientId: String by lazy { savedStateHandle.get<String>("clientId") ?: "" }
    /**
     * A missing argument becomes an empty string, which is passed as is to
     * switchLanguageCoroutine.
     */
    private val region: String by lazy { savedStateHandle.get<String>("region") ?: "" }

    val deeplinkConfig = AcademyNavigation.DeeplinkConfig(
        deeplinkSchemeResId = R.string.deeplink_scheme,
        deeplinkHostResId = R.string.deeplink_host_login,
        clearBackStack = true
    )

    /**
     * Every AppLocale is offered, in declaration order; the current selection comes from
     * languagePickerLogic.
     */
    init {
        setState(
            state.value.copy(
                supportedAppLocales = AppLocale.entries.toList(),
                selectedAppLocale = languagePickerLogic.locale()
            )
        )
    }

    override fun initialState(): LanguagePickerState = LanguagePickerState()

    fun onLanguageSwitched(deeplinkConfig: AcademyNavigation.DeeplinkConfig) {
        val trackingName = "MA_switch_language_success"
        languagePickerEvents.analytics.logEvent(trackingName, "Switch Language")

        // With no selection, English ("en") is stored and applied.
        val selectedCode = state.value.selectedAppLocale?.code ?: AppLocale.EN.code
        val preferences = languagePickerLogic.appSharedPreferences
        preferences.language = selectedCode
        preferences.setLanguageSwitched(false)
        // forLanguageTags reads the code as a BCP 47 tag, so "en-gb" becomes English with region
        // GB.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(selectedCode))
        // This coroutine is not awaited: the state update and navigation below run before
        // switchLanguageCoroutine finishes.
        viewModelScope.launch {
            localeRepository.switchLanguageCoroutine(clientId, region)
        }

        setState(state.value.copy(isLoading = false))

        // Navigates with the config passed in as the argument, not with the deeplinkConfig
        // property.
        navigateTo(deeplinkConfig)
    }
}
