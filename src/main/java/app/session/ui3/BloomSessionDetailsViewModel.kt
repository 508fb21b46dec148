/*
 * Drives the Bloom session details page by seeding the shared UI state from the navigation route,
 * starting the loads of the session list and of one session's details, and reacting to refresh and
 * carousel taps. Every change copies the whole state and writes it back, so each step keeps the
 * fields the others set. Details loads go through one tracked job, so a new selection replaces a
 * load still running.
 */
package app.session.ui3

import app.usecase.AcademySurveySeenUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.motivation.MotivationRepository
import exercise.results.SessionInfo
import storage.sharedpreferences.ext.isProgramFinished
import app.compose.page.SessionDetails as PageSessionDetails
import cyvania.SessionDetailsAnalytics
import app.datetime.DateFormatter
import app.preferences2.MemberPreferences as AppSharedPreferences

class BloomSessionDetailsViewModel(

    val sessionRepository: SessionRepository,
    val tracker: MotivationRepository,
    val sessionDetailsEvents: SessionDetailsAnalytics,
    private val appSharedPreferences: AppSharedPreferences,
    val dateFormatter: DateFormatter,
    academySurveySeenUseCase: AcademySurveySeenUseCase,

    savedStateHandle: SavedStateHandle

) : SessionDetailsBaseViewModel(academySurveySeenUseCase) {

    /**
     * Holds only the latest details load; refreshes are launched without it, so they are never
     * cancelled here.
     */
    private var loadJob: Job? = null

    init {
        val params = savedStateHandle.toRoute<PageSessionDetails>()

        stateHolder.value.value = stateHolder.value.value.copy(
            selectedSessionId = params.sessionId ?: "",
            sessionDetailsUiContent = SessionDetailsScreen()
        )

        viewModelScope.launch { LoadAllSessionsCoroutine(this@BloomSessionDetailsViewModel)() }

        stateHolder.value.value = stateHolder.value.value.copy(
            isToShowSessionHistory = appSharedPreferences.isProgramFinished()
        )
    }

    override fun onRefresh() {
        stateHolder.value.value = stateHolder.value.value.copy(
            isRefreshing = true,
            isErrorOnSessionDetails = false,
        )
        viewModelScope.launch { LoadAllSessionsCoroutine(this@BloomSessionDetailsViewModel)() }
    }

    override fun showSessionDetails() {
        // Cancelling first means an earlier load that is still suspended does not go on to write
        // its result over this one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadSessionDetailsCoroutine(this@BloomSessionDetailsViewModel)() }
    }

    override fun onSessionInfoSelected(sessionInfo: SessionInfo) {
        val sessionSelectedId = sessionInfo.id
        // Tapping the session already selected neither reloads nor sends an analytics event.
        if (sessionSelectedId == state.value.selectedSessionId) return

        // The id is stored before the load starts because the load reads the selected id from the
        // state.
        stateHolder.value.value = stateHolder.value.value.copy(
            selectedSessionId = sessionSelectedId
        )

        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadSessionDetailsCoroutine(this@BloomSessionDetailsViewModel)() }

        sessionDetailsEvents.tracker.trackEvent(
            "MA_session_details_carousel_details",
            "Session Details",
            mapOf("session_name" to sessionInfo.sessionName),
        )
    }
}
