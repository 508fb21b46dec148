/*
 * Academy episode payload where episodeId, title and type are required on decode, other fields
 * default to null, and snake-case keys map through @SerialName.
 */
package com.talratix.guarda.chat.logic.domain.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AcademyMessage(
    @SerialName("series_id") val seriesId: Int? = null,
    @SerialName("episode_id") val episodeId: Int,
    val title: String,
    val description: String? = null,
    val type: String,
    val thumbnail: String? = null,
    val origin: String? = null,
    @SerialName("request_uuid") val requestUuid: String? = null,
)
