/*
 * Names four kinds of sensor reading, each with a short string value.
 */
package com.talratix.guarda.session.logging.sessiondata.events

enum class SensorValueType(val value: String) {
    ACCELEROMETER("acc"),
    TEMPERATURE("temperature"),
    PRESSURE("pressure"),
    BATTERY("battery"),
}
