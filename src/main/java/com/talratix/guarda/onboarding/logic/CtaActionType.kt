/*
 * Lists six call-to-action kinds, and value holds each one's lowercase, underscore-separated
 * string.
 */
package com.talratix.guarda.onboarding.logic

enum class CtaActionType(val value: String) {
    FINISH("finish"),
    HOME("home"),
    CONTINUE("continue"),
    CHAT("chat"),
    PLAY_VIDEO("play_video"),
    GO_TO_WORKOUT("go_to_workout");

    companion object
}
