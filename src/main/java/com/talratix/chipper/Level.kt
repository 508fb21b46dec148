/*
 * Serializable log levels; with no @SerialName, each is encoded by its constant name.
 */
package com.talratix.chipper

import kotlinx.serialization.Serializable

@Serializable
enum class Level {
    DEFAULT,
    DEBUG,
    INFO,
    NOTICE,
    WARNING,
    ERROR,
    CRITICAL,
    ALERT,
    EMERGENCY,
    NONE
}
