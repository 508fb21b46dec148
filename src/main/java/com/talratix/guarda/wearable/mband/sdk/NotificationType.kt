/*
 * Band notification kinds: a double-tap gesture and an UNRECOGNIZED value.
 */
package com.talratix.guarda.wearable.mband.sdk

enum class NotificationType {
    DOUBLE_TAP, UNRECOGNIZED
}
