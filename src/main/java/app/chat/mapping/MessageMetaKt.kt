/*
 * Builds a SendbirdCustomMetaData from Sendbird meta arrays by looking up fixed keys and taking
 * the first non-blank value for each key.
 */
package app.chat.mapping

import com.sendbird.android.message.MessageMetaArray
import com.talratix.guarda.chat.sendbird.domain.SendbirdCustomType
import chat.sendbird.domain.SendbirdCustomMetaData

/**
 * Only the first array whose key matches is checked; if all its values are blank, the result is
 * null.
 */
fun List<MessageMetaArray>.findMetaValue(key: String?): String? = firstOrNull { it.key == key }
    ?.value
    ?.firstOrNull { it.isNotBlank() }

fun List<MessageMetaArray>.toMetaModel(): SendbirdCustomMetaData {
    val rawType = findMetaValue("type").orEmpty()

    // Compares enum names ignoring case, so a missing or unmatched type becomes UNKNOWN.
    val type = SendbirdCustomType.entries.find { it.name.equals(rawType, ignoreCase = true) }
        ?: SendbirdCustomType.UNKNOWN

    return SendbirdCustomMetaData(
        seriesId = findMetaValue("series_id")?.toIntOrNull(),
        episodeId = findMetaValue("episode_id")?.toIntOrNull(),
        title = findMetaValue("title"),
        description = findMetaValue("description"),
        type = type,
        thumbnail = findMetaValue("thumbnail"),
        origin = findMetaValue("origin"),
        requestUuid = findMetaValue("request_uuid")
    )
}
