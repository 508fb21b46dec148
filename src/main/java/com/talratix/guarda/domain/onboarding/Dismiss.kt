/*
 * Serializable page key paired with an analytics event name that may be null.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class Dismiss(
    val pageKey: String,
    val analyticsEvent: String?
)
