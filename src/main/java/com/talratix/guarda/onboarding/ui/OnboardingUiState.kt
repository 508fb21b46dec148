/*
 * Holds the onboarding screen state. currentPageId and currentPageTag are derived from
 * currentOnboardingPage whenever an instance is built, so copy recomputes them.
 */
package com.talratix.guarda.onboarding.ui

import com.talratix.guarda.domain.onboarding.OnboardingPage
import uistate.UiState

data class OnboardingUiState(
    val currentOnboardingPage: OnboardingPage? = null,
    val isPhoenixWaveVisible: Boolean = false,
    val isCtaVisible: Boolean = false,
    val onboardingPages: List<OnboardingPage> = emptyList(),
    val isVideoModalVisible: Boolean = false,
    val currentVideoUrl: String? = null,
) : UiState() {
    /**
     * These body properties are left out of equals, hashCode and copy parameters. Both are null
     * when no page is set.
     */
    val currentPageId: String? = currentOnboardingPage?.pageKey
    val currentPageTag: String? = currentOnboardingPage?.dismiss?.pageKey
}
