package app.language.picker

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.SavedStateHandle
import app.analytics.trackEvent
import app.deeplink.DeeplinkNavigationPayloadBuilder
import app.dialogs.GetDialogsEmailStateUseCase
import app.language.events.LanguagePickerEvents
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.reminders.ReminderFetcher
import com.talratix.guarda.locale.AppLocale
import com.talratix.guarda.locale.AppLocaleResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LanguagePickerViewModel @Inject constructor(
    private val localeManager: AppLocaleResolver,
    private val reminderFetcher: ReminderFetcher,
    private val languagePickerEvents: LanguagePickerEvents,
    private val getDialogsEmailStateUseCase: GetDialogsEmailStateUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
    private val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder,
) : BaseStateViewModel<LanguagePickerUiState>() {
    /**
     * Backed by SavedStateHandle, so a stored value under UI_STATE_KEY is restored after process
     * death; getUiState() only supplies the value when none is stored.
     */
    override val stateFlow: StateFlow<LanguagePickerUiState> by lazy {
        savedStateHandle.getStateFlow(
            key = "UI_STATE_KEY",
            initialValue = getUiState(),
        )
    }
    /**
     * The dialog state starts as null, meaning no dialog, unless a value is already saved under
     * DIALOG_STATE_KEY.
     */
    override val secondaryStateFlow: StateFlow<LanguagePickerDialogState?> by lazy {
        savedStateHandle.getStateFlow(
            key = "DIALOG_STATE_KEY",
            initialValue = null,
        )
    }
    val titledDirection = NavDirection.Titled(
        titleRes = 2131960188,
        subtitle = null,
        isDismissible = true,
    )

    /**
     * This runs on every creation, so the language list and the resolved current locale replace
     * whatever was in the state before.
     */
    init {
        state.value = state.value.copy(
            appLanguages = AppLocale.entries.toList(),
            selectedLocale = localeManager.resolveAppLocale(),
        )
    }

    fun onLanguageSelected(navDirection: NavDirection) {
        languagePickerEvents.tracker.trackEvent("MA_switch_language_success", "Switch Language")
        val selectedLocale = uiState.value.selectedLocale
        // With no selection, the app falls back to EN_US.
        val config = selectedLocale?.languageWithCountry ?: AppLocale.EN_US.languageWithCountry
        val preferences = localeManager.appSharedPreferences
        preferences.appLanguage = config
        preferences.showLanguagePicker = false
        // Applying app locales can recreate running activities, so the preference writes above
        // must happen first.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(config))
        state.value = state.value.copy(
            showAppLanguagesDialog = false,
        )
        // The dialog flag is cleared before navigating, so it does not reopen when the state is
        // restored.
        navigateTo(navDirection)
    }

    override val uiState get() = LanguagePickerUiState()
}
