/*
 * Immutable state for the personal interests screen: loading, submitting and error flags, the
 * loaded interests, and an optional toast.
 */
package app.academy.interests

import interests.PersonalInterests
import app.ui.components4.ToastDataConfig
import uistate.UiState

data class AcademyPersonalInterestsUiState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val personalInterests : PersonalInterests? =null,
    val personalInterestsValid: Boolean = true,
    val toastDataConfig: ToastDataConfig? = null
) : UiState() {
    /**
     * Both toast flags read false when no toast is set; toastAutoHide follows the toast's isError,
     * not its visibility.
     */
    val toastDismissible: Boolean
        get() = toastDataConfig != null && toastDataConfig.isVisible
    val toastAutoHide: Boolean
        get() = toastDataConfig != null && toastDataConfig.isError
}
