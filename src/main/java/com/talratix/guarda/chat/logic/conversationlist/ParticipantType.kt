/*
 * Lists the participant kinds, each decoded from its lowercase JSON name.
 */
package com.talratix.guarda.chat.logic.conversationlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant's value string matches its serial name.
 */
@Serializable
enum class ParticipantType(val value: String) {
    @SerialName("pt")
    PT("pt"),

    @SerialName("member")
    MEMBER("member"),

    @SerialName("ai")
    AI("ai"),

    @SerialName("unknown")
    UNKNOWN("unknown")
}
