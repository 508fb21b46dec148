/*
 * Handles the session results screen and never allows skipping. Once results load, it clears the
 * loading and error flags. The next step depends on the red-flag flag in the current state: if
 * set, it goes to the red-flag report route with "/false" appended, otherwise to
 * nextStepNavigation.
 */
package com.talratix.guarda.no.pod.ui.sessioncomplete

import androidx.camera.camera2.internal.g2_2
import androidx.camera.core.impl.n_2
import androidx.lifecycle.SavedStateHandle
import b8.n0_2
import base.BaseSessionResultsViewModel
import base.SessionResultsUiState
import navigation.AcademyNavigation
import results.SessionResultsResponse
import routes.Destinations
import tracking.Tracker
import usecase.SessionResultsUseCase

class LorraLiaSessionResultsViewModel(
    useCase: SessionResultsUseCase,
    tracker: Tracker,
    savedStateHandle: SavedStateHandle
) : BaseSessionResultsViewModel(useCase, tracker, savedStateHandle) {

    override fun onSessionResultsLoaded(sessionResultsResponse: SessionResultsResponse) {
        // The response is not stored, and copy keeps every other state field as it was.
        setState(
            (uiState.value as SessionResultsUiState).copy(
                isLoading = false,
                hasError = false
            )
        )
    }

    override fun canSkip(): Boolean {
        return false
    }

    fun navigateToNextStep() {
        // The cast throws if uiState holds anything other than SessionResultsUiState.
        if ((uiState.value as SessionResultsUiState).isRedFlagTriggered) {
            navigate(
                AcademyNavigation.Navigate(
                    route = g2_2.a(Destinations.Session.RedFlagReport.routeSuffix, "/false"),
                    popUpToTransformer = n_2.c {
                        n0_2.b(this)
                    }
                )
            )
        } else {
            navigate(nextStepNavigation)
        }
    }
}
