/*
 * Lists the places a session can be entered from, with helpers that check for the home and
 * activation-journey entry points.
 */
package com.talratix.guarda.domain.session

enum class BloomSessionEntryPoint {
    HOME,
    SESSION_SELECTION,
    ACTIVATION_JOURNEY,
    SESSION_TRANSITION;

    fun isHome(): Boolean = this == HOME
    fun isActivationJourney(): Boolean = this == ACTIVATION_JOURNEY
}
