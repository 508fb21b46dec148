/*
 * Fetches the personal goals content, keyed by "personal_goals" and the current language, and
 * reflects loading, error and goals in PriroVelState. A successful outer and inner result stores
 * the goals without hidden ones. It then reports the pending action id, if one came in saved
 * state, on a separately injected scope. Any other outcome clears loading and sets the error flag.
 * The load runs once at construction and again on each call to getPriroVel.
 */
package com.talratix.guarda.personal.goals.ui

import androidx.lifecycle.SavedStateHandle
import common.Result
import content.ContentRepository
import contentmodel.PersonalGoals
import goalsdata.PersonalGoalsLoader
import goalsevents.PriroVelEvents
import goalspaging.PriroVelPager
import goalsstate.PriroVelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locale.currentLanguage
import scope.viewModelScope
import uistate.UiState
import base.BaseViewModel

internal class PriroVelViewModel(
    savedStateHandle: SavedStateHandle,
    private val goalsRepository: ContentRepository,
    private val goalsLoader: PersonalGoalsLoader,
    private val goalsPager: PriroVelPager,
    private val priroVelEvents: PriroVelEvents,
    private val fireAndForgetScope: CoroutineScope
) : BaseViewModel<UiState>() {

    public override fun initialState(): UiState = PriroVelState()

    /**
     * This is initialised before the init block below because Kotlin runs initializers in
     * declaration order, so the first load already sees it; it is null when the key is absent.
     */
    val pendingActionId: Int? = savedStateHandle["pending_action_id"]

    init {
        // Read but not used yet.
        val type =
            savedStateHandle.get<String>("pending_action_type")

        getPriroVel()
    }

    fun getPriroVel() {

        // Loading is set before the coroutine starts, so it is visible before the fetch returns.
        setState((state.value as PriroVelState).copy(isLoading = true))

        viewModelScope.launch {
            val result = goalsRepository.fetch(
                cacheMapKeys = listOf("personal_goals"),
                cacheMapName = currentLanguage()
            )

            // Error is set for an outer Failure and for an inner priroVel result that is not
            // Success.
            if (result is Result.Success) {
                val priroVelResult = result.value.priroVel
                if (priroVelResult is Result.Success) {
                    val priroVel = priroVelResult.value
                    // Loading is cleared in a state update of its own, before the goals are
                    // written by setPriroVel.
                    setState((state.value as PriroVelState).copy(isLoading = false))

                    // Hidden goals are not shown
                    val visibleGoals = priroVel?.goals.orEmpty().filter { !it.isHidden }
                    // A null payload stores null goals, not an empty PersonalGoals. For example, 3
                    // goals with 1 hidden store 2, keeping the same title and description.
                    setPriroVel(
                        if (priroVel != null) {
                            PersonalGoals(visibleGoals, priroVel.title, priroVel.description)
                        } else {
                            null
                        }
                    )

                    // The id is reported on each successful load, so calling getPriroVel again
                    // reports it again. It is launched on the injected scope, not inside this load
                    // coroutine.
                    pendingActionId?.let { actionId ->
                        fireAndForgetScope.launch {
                            priroVelEvents.pendingActionOpened(actionId)
                        }
                    }
                } else {
                    setState(
                        (state.value as PriroVelState).copy(
                            isLoading = false,
                            isError = true
                        )
                    )
                }
            }

            if (result is Result.Failure) {
                setState(
                    (state.value as PriroVelState).copy(
                        isLoading = false,
                        isError = true
                    )
                )
            }
        }
    }

    /**
     * Only the goals field is replaced; the loading and error flags are kept.
     */
    fun setPriroVel(priroVel: PersonalGoals?) {
        setState((state.value as PriroVelState).copy(goals = priroVel))
    }
}
