/*
 * Immutable snapshot of the call-preference step's screen; each flag defaults to false and each
 * optional field to null.
 */
package gardenex

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

data class GardeNexUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val isSkipAllowed: Boolean = false,
    val callPreferencesInfoUi: GardeNexInfoUi? = null,
) : UiState()
