/*
 * Lists three background kinds, each keeping its lowercase string in value.
 */
package com.talratix.guarda.onboarding.logic

enum class BackgroundType(val value: String) {
    LIGHT("light"),
    HEAVY("heavy"),
    NEUTRAL("neutral");

    companion object
}
