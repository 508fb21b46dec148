/*
 * Pairs each band notification kind with its string identifier.
 */
package com.talratix.guarda.wearable.common.domain

enum class BandNotificationType(val id: String) {
    DOUBLE_TAP("double_tap"),
    UNRECOGNIZED("unrecognized")
}
