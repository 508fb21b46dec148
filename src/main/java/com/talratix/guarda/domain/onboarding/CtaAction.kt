/*
 * Serializable actions; with no SerialName, each constant is encoded by its uppercase name.
 */
package com.talratix.guarda.domain.onboarding

import kotlinx.serialization.Serializable

@Serializable
enum class CtaAction {
    FINISH,
    HOME,
    CONTINUE,
    PLAY_VIDEO,
    CHAT,
    GO_TO_WORKOUT
}
