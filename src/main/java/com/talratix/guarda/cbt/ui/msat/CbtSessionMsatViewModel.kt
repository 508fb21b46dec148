/*
 * Backs the MSAT screen of a session. Its one shown action, skipSession, tracks a skip event
 * tagged with the session id from saved state. It then emits a navigation event to destination
 * 1002 with feedback_submitted set to false.
 */
package com.talratix.guarda.cbt.ui.msat

import androidx.lifecycle.SavedStateHandle
import bj.CbtSessionMsatState
import kotlinx.coroutines.CoroutineScope
import lm.AcademyNavigation
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import sv.FeatureToggles
import vi.AnalyticsTracker
import zm.UuidGenerator
import an.DateProvider
import uistate.UiState

internal class CbtSessionMsatViewModel(
    savedStateHandle: SavedStateHandle,
    private val featureToggles: FeatureToggles,
    private val uuidGenerator: UuidGenerator,
    private val dateProvider: DateProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val appSharedPreferences: AppSharedPreferences,
    private val fireAndForgetScope: CoroutineScope,
) : BaseViewModel<UiState>() {
    /**
     * Unlike the player's required flags, a missing session_id is accepted here; orEmpty then
     * sends an empty id to analytics.
     */
    private val sessionId: String? = savedStateHandle.get("session_id")

    override fun initialState(): UiState = CbtSessionMsatState()

    /**
     * The skip is tracked before the navigation event is emitted.
     */
    fun skipSession() {
        analyticsTracker.tracker.trackEvent(
            "MA_mind_session_msat_skip",
            "Mind Program",
            hashMapOf("session_id" to sessionId.orEmpty()),
        )

        emitEvent(
            AcademyNavigation.Event(
                1002,
                listOf("feedback_submitted" to false),
            ),
        )
    }
}
