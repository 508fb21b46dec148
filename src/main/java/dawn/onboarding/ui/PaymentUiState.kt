package dawn.onboarding.ui

import app.layout.RemappingEncoder
import app.ui.components4.ToastDataConfig

/**
 * Every field has a default, so PaymentUiState() is the starting state: no toast, no break screen,
 * no compareAtYearly.
 */
data class PaymentUiState(
    val toastDataConfig: ToastDataConfig? = null,
    val isToShowBreakScreen: Boolean = false,
    val compareAtYearly: String? = null,
) : RemappingEncoder(5)
