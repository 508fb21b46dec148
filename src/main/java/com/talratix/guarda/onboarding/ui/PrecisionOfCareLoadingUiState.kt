package com.talratix.guarda.onboarding.ui

/**
 * Starts in the loading state until a copy sets isLoading to false.
 */
data class PrecisionOfCareLoadingUiState(
    val isLoading: Boolean = true
)
