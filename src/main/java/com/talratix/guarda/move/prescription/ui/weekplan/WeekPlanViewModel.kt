/*
 * Works out the week and year to plan and keeps them in state. It then feeds two streams into that
 * state: refresh requests turned into week overviews, and the use case's summary. A replayed
 * refresh event starts the first load.
 */
package com.talratix.guarda.move.prescription.ui.weekplan

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import dagger.hilt.android.lifecycle.HiltViewModel
import deeplink.DeeplinkNavigationPayloadBuilder
import featuretoggle.RemoteFeatureToggle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import tracking.Tracker
import uistate.UiState
import usecase.WeekPlanUseCase
import weekplan.WeekPlanState
import java.util.Calendar
import java.util.Locale

@HiltViewModel
internal class WeekPlanViewModel @Inject constructor(
    private val repository: RemoteFeatureToggle,
    private val appSharedPreferences: AppSharedPreferences,
    private val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder,
    private val tracker: Tracker,
    private val weekPlanUseCase: WeekPlanUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<UiState>() {

    /**
     * A replay of one keeps the latest request, so the startup emit is not lost whichever
     * coroutine runs first, and tryEmit does not fail for lack of buffer.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(
        replay = 1,
    )

    private val deeplinkPayload = AcademyNavigation.DeeplinkConfig(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_dashboard,
        finishActivity = true,
        flags = Intent.FLAG_ACTIVITY_NEW_TASK,
    )

    init {
        // Without a saved "week" argument this takes next week, using French ISO-style weeks
        // (Monday first, four-day minimum). For example, from Thursday 26 Dec 2024 (week 52),
        // adding a week gives 2 Jan 2025, which is week 1.
        val week = savedStateHandle.get<Int>("week") ?: Calendar.getInstance(Locale.FRANCE)
            .apply {
                timeZone = Calendar.getInstance().timeZone
                add(Calendar.WEEK_OF_YEAR, 1)
            }
            .get(Calendar.WEEK_OF_YEAR)
        val year = savedStateHandle.get<Int>("year") ?: Calendar.getInstance(Locale.FRANCE)
            .apply {
                timeZone = Calendar.getInstance().timeZone
                add(Calendar.WEEK_OF_YEAR, 1)
            }.weekYear
        setState(
            (state.value as WeekPlanState).copy(
                week = week,
                year = year,
            ),
        )

        viewModelScope.launch {
            refreshEvents
                .flatMapLatest { refreshWeek() }
                .distinctUntilChanged()
                .onStart {
                    onRefreshStarted()
                }
                .catch {
                    onRefreshFailed()
                }
                .collect(::onWeekOverviewUpdated)
        }

        viewModelScope.launch {
            refreshEvents.tryEmit(Unit)
        }

        viewModelScope.launch {
            weekPlanUseCase.observe()
                .collectLatest { item ->
                    setState(
                        (state.value as WeekPlanState).copy(summary = item?.summary.orEmpty()),
                    )
                }
        }
    }

    override fun initialState(): UiState = WeekPlanState()


}
