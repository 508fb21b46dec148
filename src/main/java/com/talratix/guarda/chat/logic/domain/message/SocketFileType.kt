/*
 * Serializable file kinds, each encoded by its lowercase @SerialName, with value repeating that
 * string for use outside serialization.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Files that might come from sockets
@Serializable
enum class SocketFileType(val value: String) {
    @SerialName("image") IMAGE("image"),
    @SerialName("video") VIDEO("video"),
    @SerialName("document") DOCUMENT("document"),
}
