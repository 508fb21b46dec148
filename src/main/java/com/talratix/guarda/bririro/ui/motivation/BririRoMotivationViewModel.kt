/*
 * Drives the motivation screen. Construction marks the state as loading and starts observing the
 * motivation repository in the view model's coroutine scope. onContinue navigates to the continue
 * step of the motivation flow.
 */
package com.talratix.guarda.bririro.ui.motivation

import motivationstate.BririRoMotivationUiState
import routes.SwordGoMotivationRoute
import navigation.AcademyNavigation
import base.BaseViewModel
import motivationdata.MotivationRepository
import motivationdata.MotivationState
import swordgoevents.BririRoEvents
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BririRoMotivationViewModel(
    private val bririRoEvents: BririRoEvents,
    private val motivationRepository: MotivationRepository,
    private val motivationState: MotivationState
) : BaseViewModel<BririRoMotivationUiState>() {

    init {
        updateState { copy(isLoading = true) }

        // The launched coroutine's own scope is passed to observeMotivation, so any work started
        // in that scope is cancelled along with viewModelScope.
        viewModelScope.launch {
            motivationRepository.observeMotivation(this)
        }
    }

    override fun initialState(): BririRoMotivationUiState {
        return BririRoMotivationUiState()
    }

    fun onContinue() {
        navigateTo(AcademyNavigation.Motivation(route = SwordGoMotivationRoute.Flow.Continue))
    }
}
