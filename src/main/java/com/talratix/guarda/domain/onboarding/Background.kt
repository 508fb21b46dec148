/*
 * Serializable background choice; each constant is read and written as its lowercase SerialName
 * string.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Background {
    @SerialName("light")
    LIGHT,

    @SerialName("heavy")
    HEAVY,

    @SerialName("neutral")
    NEUTRAL
}
