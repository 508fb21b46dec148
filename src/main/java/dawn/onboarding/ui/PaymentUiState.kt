/*
 * Payment screen state: optional toast, break-screen flag and optional compareAtYearly text,
 * defaulting to null or false.
 */
package dawn.onboarding.ui

import uistate.UiState
import app.ui.components4.ToastDataConfig

data class PaymentUiState(
    val toastDataConfig: ToastDataConfig? = null,
    val isToShowBreakScreen: Boolean = false,
    val compareAtYearly: String? = null,
) : UiState()
