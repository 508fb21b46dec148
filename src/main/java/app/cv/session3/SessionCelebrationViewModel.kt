/*
 * Sends the end-of-session celebration event when the view model is created, then reads a stored
 * flag in viewModelScope and prepares streak dialog data if that flag or the existing
 * showStreaksDialog is true. uiState builds a new SessionCelebrationState(0) on every read.
 */
package app.cv.session3

import androidx.lifecycle.viewModelScope
import cv.analytics.CvEvents
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import state.ScreenState

class SessionCelebrationViewModel(
    private val appSharedPreferences: MemberPreferences,
    cvEvents: CvEvents
) : BaseStateViewModel<SessionCelebrationState>() {

    init {
        // The event goes out once per view model instance, before the preference load is launched.
        CvEvents.trackSimpleEvent(
            events = cvEvents,
            eventTrigger = "MA_end_of_session_celebration"
        )
        viewModelScope.launch {
            loadPreferencesForScreen()
        }
    }

    override val uiState: ScreenState get() = SessionCelebrationState(0)

    private suspend fun loadPreferencesForScreen() {
        // The Elvis operator binds tighter than ||, so a flag that is already true skips the
        // preference read. Otherwise the first emitted value is used, and an empty flow gives
        // false.
        showStreaksDialog = showStreaksDialog || appSharedPreferences.getBoolean(
            SHOW_STREAK_CELEBRATION_FOR_SCREEN,
            true
        )
            .firstOrNull() ?: false

        if (showStreaksDialog) {
            prepareDataForStreaksDialog(
                streaksPages = getStreaksPages(),
                streaksPagesTitle = streaksPagesTitle,
                cssClass = cssClass,
                uiStatus = uiStatus
            )
        }
    }
}
