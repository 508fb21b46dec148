package enrollment.specialcondition3

import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import app.enrollment3.SpecialConditionConfig
import state.StepUiState

/**
 * Null lists mean the conditions have not loaded yet. A null selection is submitted as an empty
 * key.
 */
data class SpecialConditionUiState(
    override val isLoading: Boolean = false,
    override val isSubmitting: Boolean = false,
    override val hasError: Boolean = false,
    override val isToShowToast: Boolean = false,
    override val activeToast: EnrollmentToast? = null,
    val hasConditionNotSelectedError: Boolean = false,
    val selectedSpecialCondition: SpecialConditionConfig? = null,
    val specialConditions: List<SpecialConditionConfig>? = null,
) : StepUiState(5)
