/*
 * Bundles the page-level flags of a form step (validity, submitting, loading, toast, loading
 * error, scroll-to-error); every flag defaults to false and there is no toast.
 */
package quadenex

import uistate.UiState
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

data class FormUiState(
    val pageIsValid: Boolean = false,
    val isSubmitting: Boolean = false,
    val isLoading: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val hasLoadingError: Boolean = false,
    val isToScrollToError: Boolean = false
) : UiState()
