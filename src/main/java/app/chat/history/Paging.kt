/*
 * Holds the nullable cursors for older and newer history. Neither has a default, so decoding
 * requires both keys.
 */
package app.chat.history

import chat.message2.Cursor2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.chat.logic.history.Paging")
data class Paging(
    val older: Cursor2?,
    val newer: Cursor2?,
)
