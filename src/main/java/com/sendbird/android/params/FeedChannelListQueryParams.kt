/*
 * Feed channel list query options that round-trip through JSON: toJson writes the "limit" and
 * "include_empty" keys that fromJson reads back. `copy` builds a new instance with any chosen
 * fields replaced.
 */
package com.sendbird.android.params

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getIntOrDefault

class FeedChannelListQueryParams @JvmOverloads constructor(
    var includeEmpty: Boolean = false,
    var limit: Int = MAX_LIMIT,
) {

    companion object {
        private const val MAX_LIMIT = 20

        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            // A missing "limit" falls back to MAX_LIMIT, which is 20.
            val limit = obj.getIntOrDefault("limit", MAX_LIMIT)
            // A missing "include_empty" yields true, whereas the constructor defaults includeEmpty
            // to false.
            val includeEmpty = obj.getBooleanOrDefault("include_empty", true)

            return FeedChannelListQueryParams(
                includeEmpty = includeEmpty,
                limit = limit
            )
        }
    }

    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams {
        return FeedChannelListQueryParams(includeEmpty, limit)
    }

    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            addProperty("limit", limit)
            addProperty("include_empty", includeEmpty)
        }
    }
}
