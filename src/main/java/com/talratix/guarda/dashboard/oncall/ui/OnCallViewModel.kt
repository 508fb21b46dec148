/*
 * Drives the on-call screen on top of a shared base view model: it starts desk calls and reacts to
 * member info and desk time updates. On creation it begins observing desk state. When member info
 * arrives and desk is enabled, it stores that info, loads desk info and registers itself as the
 * desk observer. The first time update navigates to the desk screen and schedules a timeout
 * action, and later updates do nothing.
 */
package com.talratix.guarda.dashboard.oncall.ui

import androidx.lifecycle.viewModelScope
import chatdata.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import desk.DeskManager
import quavovik.QuavoVikEvents
import handlers.Handlers
import javax.inject.Inject
import kotlinx.coroutines.launch
import meinfo.MeInfo
import meinfodata.MeInfoRepository
import navigation.AcademyNavigation
import oncallanalytics.OnCallEvents
import oncallbase.OnCallBaseViewModel
import oncallflow.QuavoVikNavDirection
import oncallflow.DeskTimeoutAction
import oncallflow.OnCallState
import oncallflow.StartDeskCallback
import app.preferences2.MemberPreferences as AppSharedPreferences
import uistate.UiState
import java.util.Date

@HiltViewModel
class OnCallViewModel @Inject constructor(
    private val deskManager: DeskManager,
    private val quavoVikEvents: QuavoVikEvents,
    private val onCallEvents: OnCallEvents,
    meInfoRepository: MeInfoRepository,
    appSharedPreferences: AppSharedPreferences,
    chatRepository: ChatRepository,
) : OnCallBaseViewModel(chatRepository, meInfoRepository, appSharedPreferences, deskManager) {
    override fun createInitialState(): UiState = OnCallState()

    /**
     * Guards onDeskTimeUpdated so the navigation and the delayed action happen at most once for
     * each instance.
     */
    private var feedbackShown = false
    val deskNavigation = AcademyNavigation.SeriesDestination(QuavoVikNavDirection())

    override fun startDeskCall() {
        // Marks the call as in progress before handing off to the desk manager, which is given a
        // callback built around this view model.
        setState(
            (stateHolder.value as OnCallState).copy(
                isMakingACall = true,
            ),
        )
        deskManager.startDesk(
            configuration = "",
            specialty = "",
            callback = StartDeskCallback(this),
        )
    }

    /**
     * Clears the calling flag while turning loading on, so the state never shows both a call in
     * progress and loading from this path.
     */
    override fun showLoading() {
        val state = stateHolder.value as OnCallState
        setState(
            state.copy(
                isMakingACall = false,
                isLoading = true,
            ),
        )
    }

    override suspend fun onMeInfoResponseSuccess(meInfo: MeInfo?) {
        // When desk is disabled the state only switches to loading, and no member info is stored
        // and no desk info is loaded.
        if (!deskEnabled) {
            setState(
                (stateHolder.value as OnCallState).copy(
                    isLoading = true,
                ),
            )
        } else {
            setState(
                (stateHolder.value as OnCallState).copy(
                    meInfo = meInfo,
                ),
            )
            loadDeskInfo()
            deskManager.handleDeskInfo(observer = this@OnCallViewModel)
        }
    }

    override fun onDeskTimeUpdated(timeLeft: Int, ableAt: Date) {
        // Only the first update is handled
        if (feedbackShown.not()) {
            feedbackShown = true
            navigate(deskNavigation)
            // Run the timeout action after a short delay
            Handlers.postDelayed(
                this,
                milliseconds = 300L,
                callback = DeskTimeoutAction(this),
            )
        }
    }

    init {
        viewModelScope.launch {
            observeDeskState(this@OnCallViewModel)
        }
    }
}
