/*
 * Serializable model of one onboarding page, combining two Rive animations, a call-to-action and
 * optional audio, video, progress and dismiss settings.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing when decoding; every other property is required.
 */
@Serializable
data class OnboardingPage(
    val riveAnimationTop: RiveAnimation,
    val riveAnimationBottom: RiveAnimation,
    val ctaAnalyticsEvent: String,
    val abTestParameter: String? = null,
    val pageOrder: Int,
    val pageKey: String,
    val ctaCopy: String,
    val ctaAction: CtaAction,
    val ctaMsToAppear: Int,
    val phoenixAudio: String? = null,
    val progress: Progress? = null,
    val backgroundType: Background,
    val dismiss: Dismiss? = null,
    val phsVideo: String? = null,
) {
    // Serialized, but not part of equals/hashCode/toString; defaults to whether a dismiss is set.
    val isDismissable: Boolean = (dismiss != null)
}
