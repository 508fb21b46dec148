/*
 * View model for the trainer video step. It seeds the state with a TrainerInfo argument stored
 * under the "video" key. On continue, it either raises the notification prompt or moves on to
 * trainer selection, passing the next step type and key kept in the saved state handle.
 */
package com.talratix.guarda.enrollment.ui.step.move.trainer

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import permissions.NotificationPermissions
import savedargs.SavedStateArgs
import stepbase.BaseStepViewModel
import steps.NextStepArgs
import trainermodel.TrainerInfo
import trainerui.TrainerVideoUiState
import uistate.UiState

class TrainerVideoViewModel(
    val notificationPermissions: NotificationPermissions,
    val savedStateHandle: SavedStateHandle
) : BaseStepViewModel<TrainerVideoUiState>() {

    override val route: String = EnrollmentStepRoutes.TRAINER_SELECTION_VIDEO.getRoute()

    init {
        attachSavedState(savedStateHandle, null)

        // The info argument is read from "video", not "info", and may be null.
        updateState((state.value as TrainerVideoUiState).copy(
            info = SavedStateArgs.getArg(savedStateHandle, TrainerInfo::class.java, "video")
        ))
    }

    override val uiState get() = TrainerVideoUiState(0)

    fun onContinueClicked() {
        // showProgress is set to true before the permission check, so it is already true whichever
        // branch runs next.
        updateState((state.value as TrainerVideoUiState).copy(showProgress = true))

        // move on only when notification permission is already granted, else show the prompt
        if (!notificationPermissions.isGranted()) {
            updateState((state.value as TrainerVideoUiState).copy(showNotificationClicks = true))
        } else {
            navigateToNextStep()
        }
    }

    fun navigateToNextStep() {
        // The notification prompt flag is cleared before navigating. This lets the method also
        // close the prompt when it is called from there.
        updateState((state.value as TrainerVideoUiState).copy(showNotificationClicks = false))

        val type: String = savedStateHandle["nextStepType"] ?: ""
        val key: String = savedStateHandle["nextStepKey"] ?: ""
        // Missing "nextStepType" or "nextStepKey" entries are passed on as empty strings rather
        // than null.
        navigate(EnrollmentStepRoutes.TRAINER_SELECTION.getRoute(), NextStepArgs(type, key))
    }
}
