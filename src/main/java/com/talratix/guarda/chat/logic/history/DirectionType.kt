/*
 * Serializable paging direction for message history requests.
 */
package com.talratix.guarda.chat.logic.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each value repeats its SerialName so the same string is available outside serialization; keep
 * the two in step.
 */
@Serializable
public enum class DirectionType(public val value: String) {

    @SerialName(value = "older")
    OLDER("older"),

    @SerialName(value = "newer")
    NEWER("newer"),

    @SerialName(value = "both")
    BOTH("both")
}
