/*
 * Serializable enum of three kinds, each encoded by its constant name.
 */
package com.talratix.chipper

import kotlinx.serialization.Serializable

@Serializable
enum class Type {
    MEMBER_APP,
    DRACO,
    FIRMWARE
}
