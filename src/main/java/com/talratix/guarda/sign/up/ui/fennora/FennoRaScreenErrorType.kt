/*
 * Labels a screen error by its source: signup, platform wizard, or none.
 */
package com.talratix.guarda.sign.up.ui.fennora

enum class FennoRaScreenErrorType {
    SIGNUP, PLATFORM_WIZARD, NONE
}
