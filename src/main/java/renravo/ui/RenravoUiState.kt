/*
 * Holds the immutable screen state for the Renravo flow. Updates produce new instances through the
 * data class copy, as the state-update function does for four of its fields.
 */
package renravo.ui

import uistate.UiState
import app.result.Result2
import app.navigation18.NavRoute
import app.navigation18.PageTransition
import reassessmentintro.RenravoIntroStrings

/**
 * The defaults describe a fresh, idle screen. Every flag is false except isMoveUnit and
 * isFormEnabled, which start true. Nullable fields start null, progress starts at 0, and
 * exitAnimation comes from the slide-in-from-bottom transition's pop-exit resource. hasError,
 * isError and error are separate fields, and nothing here keeps them consistent.
 */
data class RenravoUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val primaryButtonRes: Int? = null,
    val startDestination: NavRoute? = null,
    val physicalTherapistPicture: String? = null,
    val isToShowBackArrow: Boolean = false,
    val isMoveUnit: Boolean = true,
    val isSubmitting: Boolean = false,
    val formToken: String? = null,
    val currentProgress: Float = 0F,
    val isToShowProgressBar: Boolean = false,
    val isMandatory: Boolean = false,
    val renravoIntroStrings: RenravoIntroStrings = RenravoIntroStrings(),
    val exitAnimation: Int = PageTransition.SlideInFromBottomTransition.popExitRes,
    val nextDestination: NavRoute? = null,
    val token: String? = null,
    val isSkipPlan: Boolean = false,
    val messageRes: Int? = null,
    val animationRes: Int? = null,
    val error: Result2.ErrorResult? = null,
    val isError: Boolean = false,
    val showIndicator: Boolean = false,
    val isCompleted: Boolean = false,
    val isFormEnabled: Boolean = true,
) : UiState()
