/*
 * Immutable state for the special-condition step; every field starts at an idle default and is
 * changed only through copy inside updateState.
 */
package enrollment.specialcondition3

import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import app.enrollment3.SpecialConditionConfig
import uistate.UiState

data class SpecialConditionUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val hasConditionNotSelectedError: Boolean = false,
    val selectedSpecialCondition: SpecialConditionConfig? = null,
    val specialConditions: List<SpecialConditionConfig>? = null,
) : UiState()
