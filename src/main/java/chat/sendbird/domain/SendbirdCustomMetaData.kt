/*
 * Carries optional metadata fields that Gson maps from snake_case JSON keys onto camelCase
 * properties; every field defaults to null, so any key absent from the input stays null.
 */
package chat.sendbird.domain

import com.google.gson.annotations.SerializedName
import com.talratix.guarda.chat.sendbird.domain.SendbirdCustomType

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class SendbirdCustomMetaData(
    @SerializedName("series_id") val seriesId: Int? = null,
    @SerializedName("episode_id") val episodeId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: SendbirdCustomType? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("request_uuid") val requestUuid: String? = null,
)
