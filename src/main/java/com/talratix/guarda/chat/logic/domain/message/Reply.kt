/*
 * Holds one reply decoded by kotlinx.serialization, mapping snake_case JSON keys such as pos and
 * sent_at onto Kotlin properties, with nested metadata and files.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null-defaulted properties may be missing from the input, but decoding fails without uuid,
 * channel_uuid, sent_at, pos or author_uuid.
 */
@Serializable
data class Reply(
    val uuid: String,
    @SerialName("channel_uuid") val channelUuid: String,
    val contents: String? = null,
    @SerialName("sent_at") val sentAt: String,
    @SerialName("pos") val position: String,
    @SerialName("author_uuid") val authorUuid: String,
    @SerialName("external_id") val externalId: String? = null,
    @SerialName("custom_type") val customType: String? = null,
    val metadata: Metadata? = null,
    val files: List<SocketFile>? = null,
    val mentions: String? = null,
)
