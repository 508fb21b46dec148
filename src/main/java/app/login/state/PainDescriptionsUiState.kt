/*
 * Immutable screen state for the painful-activity step: loading, submit, error and toast flags,
 * the offered and picked activities, and the free-text field's visibility, focus and text, which
 * the view model replaces through copy.
 */
package app.login.state

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.painDescriptions.PainfulActivityConfig

data class PainDescriptionsUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val isToShowRequiredFieldError: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val painfulActivitiesList: List<PainfulActivityConfig> = emptyList(),
    val selectedPainfulActivitiesList: List<PainfulActivityConfig> = emptyList(),
    val showOtherReasonText: Boolean = false,
    val focusOtherReason: Boolean = false,
    val otherMovementText: String = "",
) : UiState()
