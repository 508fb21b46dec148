/*
 * Runs a fullscreen session player: it reads navigation arguments from saved state, seeds the UI
 * state from stored session state, and on finish reports analytics, records the session and
 * navigates onward. Construction captures the start timestamp and needs two boolean arguments.
 * finishSession tracks events synchronously, then starts recording and a session lookup in
 * separate coroutines. Only the lookup's outcome sets the navigation event's update flag, so
 * navigating never waits for recording.
 */
package com.talratix.guarda.cbt.ui.fullscreen

import aj.CbtFullscreenState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import uistate.UiState
import e2.isTrue
import e2.orFalse
import h1.formatDate
import jk.Result
import kotlinx.coroutines.launch
import lm.AcademyNavigation
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import vi.AnalyticsTracker
import xi.SessionRecorder
import xi.SessionRepository
import java.util.Date

internal class CbtFullscreenPlayerViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val sessionRecorder: SessionRecorder,
    private val sessionRepository: SessionRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<UiState>() {
    /**
     * Captured once at construction, so every finishSession call reports this same start time.
     */
    private val sessionStartTime = formatDate(Date().time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    /**
     * requireNotNull throws if the argument is absent, so creation fails rather than defaulting;
     * the same holds for the next flag.
     */
    private val isFirstCbtSession: Boolean = requireNotNull(savedStateHandle.get("is_first_cbt_session"))
    private val isUpcomingSession: Boolean = requireNotNull(savedStateHandle.get("is_upcoming_session"))
    private val sessionId: String? = savedStateHandle.get("session_id")

    init {
        val cbtSessionState = appSharedPreferences.cbtSessionState
        val startPlaying = savedStateHandle.get<Boolean>("startPlaying").isTrue()
        // A missing position falls back to 0.
        val currentPosition = savedStateHandle.get<Long>("currentPosition") ?: 0L
        val isToShowBottomSheet = savedStateHandle.get<Boolean>("isToShowBottomSheet").orFalse()
        setState(
            state.value.copy(state = cbtSessionState, startPlaying = startPlaying, currentPosition = currentPosition, isToShowBottomSheet = isToShowBottomSheet),
        )
    }

    override fun initialState(): UiState = CbtFullscreenState()

    fun finishSession(durationMs: Long, isCompleted: Boolean) {
        // Integer division truncates, so 1999 ms becomes 1 second and 999 ms becomes 0.
        val durationSeconds = (durationMs / 1000).toInt()

        val exitOrigin = if (isCompleted) {
            "session_completed"
        } else {
            "leave_session"
        }
        // An unfinished session sends a leave event and then the finish event, two events in all;
        // a completed one sends only the finish event.
        if (!isCompleted) {
            analyticsTracker.tracker.trackEvent(
                "MA_mind_leave_session",
                "Mind Program",
                hashMapOf("session_id" to (sessionId ?: ""), "time" to durationSeconds),
            )
        }
        analyticsTracker.tracker.trackEvent(
            "MA_mind_finish_session",
            "Mind Program",
            hashMapOf(
                "origin" to exitOrigin,
                "session_id" to (sessionId ?: ""),
                "time" to durationSeconds,
            ),
        )
        // The preference is only ever written true here and never cleared, so a later incomplete
        // session leaves it set.
        val isCompletedCbt = isFirstCbtSession && isCompleted
        if (isCompletedCbt) appSharedPreferences.cbtFirstSessionCompleted = isCompletedCbt
        viewModelScope.launch {
            // Launch both operations asynchronously
            launch {
                sessionRecorder.record(durationSeconds, sessionId ?: "", sessionStartTime ?: "")
            }
            launch {
                // Both outcomes navigate to the same destination; success only adds a request to
                // update home.
                when (sessionRepository.getSession(sessionId ?: "")) {
                    is Result.Success -> {
                        dispatchSessionResult(updateHome = true)
                    }

                    is Result.Failure -> {
                        dispatchSessionResult(updateHome = false)
                    }
                }
            }
        }
    }

    private fun dispatchSessionResult(updateHome: Boolean) {
        emitEvent(
            AcademyNavigation.Event(
                destination = 1001,
                params = listOf(
                    "is_upcoming_session" to isUpcomingSession,
                    "session_id" to sessionId,
                    "should_update_home" to updateHome,
                ),
            ),
        )
    }
}
