/*
 * Holds the immutable screen state for the milestones screen: the loading and error flags, the
 * loaded milestones and phase details, which milestone or phase is loading, and which bottom sheet
 * or toast is showing.
 */
package app.screens4

import com.talratix.guarda.R
import uistate.UiState
import app.badges3.Badge
import app.care.model.Milestone
import app.care.model.Milestones
import app.care.model.PhaseDetails
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase

/**
 * The defaults give the first frame: loading is on, and the error toast is preset but hidden, so
 * handlers only copy it with a new message and isVisible set to true.
 */
internal data class DraraRoUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isToShowBlockingBottomSheet: Boolean = false,
    val milestones: Milestones? = null,
    val phaseDetails: PhaseDetails? = null,
    val blockingMilestone: Milestone? = null,
    val loadingMilestoneId: Int? = null,
    val loadingPhaseType: DraraRoPhase? = null,
    val lastClickedBadge: Badge? = null,
    val isToShowPhaseDetailsBottomSheet: Boolean = false,
    val toastDataConfig: ToastDataConfig = ToastDataConfig(
        messageResId = R.string.an_unexpected_error_occurred,
        isVisible = false,
        isError = true
    )
) : UiState()
