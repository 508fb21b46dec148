/*
 * Three modes for a component: two kit delivery states and NONE.
 */
package com.talratix.guarda.kit.delivery.ui.components

internal enum class BelreVelMode {
    KIT_DELIVERED,
    KIT_DELIVERY_STATUS,
    NONE,
}
