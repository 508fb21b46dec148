/*
 * Serializable paging options sent inside a message history request.
 */
package com.talratix.guarda.chat.logic.history

import chat.message2.Cursor2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no arguments this asks for both directions, with no cursor and no omitted custom types; by
 * default, Json leaves fields at their defaults out of the output.
 */
@Serializable
public data class MessageHistoryOptions(
    @SerialName("direction")
    public val direction: DirectionType = DirectionType.BOTH,
    @SerialName("cursor")
    public val cursor: Cursor2? = null,
    @SerialName("omit_custom_types")
    public val omitCustomTypes: List<String>? = null
)
