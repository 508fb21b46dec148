/*
 * Connection status whose constants serialize to the same lowercase string kept in value.
 */
package com.talratix.guarda.chat.logic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionResponseStatus(val value: String) {
    @SerialName(value = "ready") READY("ready"),
    @SerialName(value = "error") ERROR("error")
}
