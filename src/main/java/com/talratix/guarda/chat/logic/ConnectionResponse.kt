/*
 * Serializable wrapper whose single data field carries the connection status and count.
 */
package com.talratix.guarda.chat.logic

import kotlinx.serialization.Serializable

@Serializable
internal data class ConnectionResponse(val data: ConnectionResponseData)
