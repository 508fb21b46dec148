/*
 * Serializable current and total counts, used as an onboarding page's optional progress.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class Progress(
    val current: Int,
    val total: Int
)
