/*
 * Names the steps of sensor setup, in declaration order from cleaning and Bluetooth permissions
 * through connection and placement.
 */
package com.talratix.guarda.game.common.evvevio

enum class EvveVioStep {
    SENSOR_CLEANING,
    BLUETOOTH_PERMISSIONS,
    SENSOR_TURNING_ON,
    SENSOR_CONNECTING,
    SENSOR_FIRMWARE_UPDATE,
    SENSOR_CONNECTED,
    PLACEMENT_OVERVIEW,
    PLACEMENT_CONNECTION
}
