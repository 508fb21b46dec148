/*
 * Public PTO kinds, serialized by each constant's snake-case @SerialName, which value repeats.
 */
package com.talratix.guarda.chat.logic.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PtoType(val value: String) {
    @SerialName("short_pto")
    SHORT_PTO("short_pto"),
    @SerialName("long_pto")
    LONG_PTO("long_pto"),
    @SerialName("permanent_transfer")
    PERMANENT_TRANSFER("permanent_transfer"),
}
