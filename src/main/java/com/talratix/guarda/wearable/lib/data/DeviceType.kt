/*
 * Enumerates the five wearable device kinds the feature distinguishes.
 */
package com.talratix.guarda.wearable.lib.data

enum class DeviceType {
    APPLE_WATCH,
    WEAR_OS,
    MOVE_WEAR,
    FITBIT,
    MBAND
}
