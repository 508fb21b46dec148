/*
 * View model for the trainer selection step. It holds both trainer repositories and the
 * preferences, attaches saved state, and then launches trainerPickingLoader in the view model's
 * scope.
 */
package com.talratix.guarda.enrollment.ui.step.move.trainer

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import launching.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import scopes.ViewModelScopes
import stepbase.BaseStepViewModel
import trainerdata.TrainerInfoRepository
import trainerdata.TrainerRepository
import trainerui.TrainerPickingUiState
import uistate.UiState

class TrainerPickingViewModel(
    val trainerRepository: TrainerRepository,
    val pickerRepository: TrainerInfoRepository,
    val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<TrainerPickingUiState>() {

    override val route: String = EnrollmentStepRoutes.TRAINER_SELECTION.getRoute()

    init {
        attachSavedState(savedStateHandle, null)

        // The loader starts only after attachSavedState has run.
        ViewModelScopes.scopeOf(this).launch { trainerPickingLoader() }
    }

    /**
     * Each read creates a new TrainerPickingUiState(0).
     */
    override val uiState get() = TrainerPickingUiState(0)
}
