package app.enrollment5

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.step.EnrollmentEvent

/**
 * Immutable screen state, replaced through copy. startDestination stays null until setNextStep
 * resolves a step; an unrecognised key becomes UnknownStep.
 */
data class EnrollmentUiState(
	val isLoading: Boolean = false,
	val isToShowToast: Boolean = false,
	val isToShowExitBottomSheet: Boolean = false,
	val isToShowExitSkipBottomSheet: Boolean = false,
	val isToShowExitEnrollmentIcon: Boolean = false,
	val activeToast: EnrollmentToast = EnrollmentToast.GENERIC_ERROR,
	val startDestination: EnrollmentEvent? = null,
	val startDestinationType: String? = null,
	val redirectUrl: String? = null,
	val unit: String = "",
	val totalSteps: Int = 0,
	val currentStep: Float = 0f,
	val isToShowProgressBar: Boolean = false,
	val isToShowElevation: Boolean = true,
	/** A large screen caps the step content's width (EnrollmentDimens.largeScreenContentWidth). */
	val isLargeScreen: Boolean = false,
	/** Set when the summary (EnrollmentEventStart) is on screen: the bottom bar shows its button. */
	val button: Boolean = false,
) : UiState()
