/*
 * Holds a single loading flag for the precision-of-care loading screen, which starts as true.
 */
package com.talratix.guarda.onboarding.ui

import uistate.UiState

data class PrecisionOfCareLoadingUiState(
    val isLoading: Boolean = true
) : UiState()
