package app.enrollment.summary2

import app.enrollment.summary.EnrollmentSummary
import uistate.UiState

/**
 * State of the enrollment summary step: the loaded summary, its loading and error flags, and
 * resetWebView, which the enrollment activity raises when the summary's web content must reload.
 */
data class SummaryUiState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val summary: EnrollmentSummary? = null,
    val resetWebView: Boolean = false,
    /** While the finish button refreshes the member's data before leaving (MemberInfoLoader). */
    val isContinueLoading: Boolean = false,
) : UiState()
