/*
 * Serializable payload pairing a connection status with an integer count.
 */
package com.talratix.guarda.chat.logic

import kotlinx.serialization.Serializable

@Serializable
internal data class ConnectionResponseData (
    val status: ConnectionResponseStatus,
    val count: Int
)
