package enrollment.condition

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

/**
 * Data class representing the UI state for the condition screen.
 *
 * @property isLoading Is the screen in a loading state?
 * @property isSubmitting Is it currently submitted?
 * @property hasError Does the screen have an error?
 * @property isToShowToast Should the active toast be shown?
 * @property activeToast The currently active toast message, if any.
 * @property conditionsInfoUi The condition data to show, if loaded.
 */
data class ConditionUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val conditionsInfoUi: ConditionsInfoUi? = null
) : UiState()
