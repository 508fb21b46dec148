/*
 * Holds the submitting flags, the ended flag (true by default) and an optional toast. The derived
 * booleans copy the toast's visible and error flags and are false when there is no toast.
 */
package app.alsarel

import app.ui.components4.ToastDataConfig
import extensions.orFalse
import uistate.UiState

data class AlsaRelUIState(
    val isEndMyProgramSubmitting: Boolean = false,
    val isKeepMyProgramSubmitting: Boolean = false,
    val hasProgramEnded: Boolean = true,
    val toastDataConfig: ToastDataConfig? = null
) : UiState() {
    val hasToastAction: Boolean = toastDataConfig?.isVisible.orFalse()
    val hasToastClose: Boolean = toastDataConfig?.isError.orFalse()
}
