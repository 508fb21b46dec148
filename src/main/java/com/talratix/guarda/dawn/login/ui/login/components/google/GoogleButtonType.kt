/*
 * Names the two visual variants, primary and secondary, a Google button can take.
 */
package com.talratix.guarda.dawn.login.ui.login.components.google

enum class GoogleButtonType {
    PRIMARY,
    SECONDARY,
}
