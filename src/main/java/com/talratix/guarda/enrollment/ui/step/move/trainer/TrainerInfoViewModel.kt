/*
 * View model for the trainer info step. It attaches saved state, reads a version number from the
 * saved state handle, and seeds the UI state with the TrainerInfo argument stored under "info".
 */
package com.talratix.guarda.enrollment.ui.step.move.trainer

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import app.preferences2.MemberPreferences as AppSharedPreferences
import savedargs.SavedStateArgs
import stepbase.BaseStepViewModel
import trainerdata.TrainerInfoRepository
import trainermodel.TrainerInfo
import trainerui.TrainerInfoUiState
import uistate.UiState

class TrainerInfoViewModel(
    val repository: TrainerInfoRepository,
    val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<TrainerInfoUiState>() {

    override val route: String = EnrollmentStepRoutes.TRAINER_SELECTION_INFO.getRoute()

    init {
        attachSavedState(savedStateHandle, null)

        // If the handle has no "version" entry, version falls back to -1.
        version = savedStateHandle.get<Int>("version") ?: -1

        // The current state is cast to TrainerInfoUiState before copying. Only the info field is
        // replaced, and it may be null when the argument is absent.
        updateState((state.value as TrainerInfoUiState).copy(
            info = SavedStateArgs.getArg(savedStateHandle, TrainerInfo::class.java, "info")
        ))
    }

    /**
     * The getter builds a new TrainerInfoUiState(0) on every access, so it never returns a shared
     * instance.
     */
    override val uiState get() = TrainerInfoUiState(0)
}
