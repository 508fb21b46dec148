package app.enrollment.zalmeza

import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import uistate.UiState

/**
 * With all defaults the content branch is taken, which draws nothing until zalmeZaInfoUi is
 * set.
 */
internal data class ZalmeZaUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val hasNoZalmeZaError: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val zalmeZaInfoUi: ZalmeZaInfoUi? = null,
) : UiState()
