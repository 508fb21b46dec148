/*
 * Feedback holds a rating with an id and an optional comment, and is converted to and from JSON
 * using the keys id, rating and comment.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

public data class Feedback(
    /**
     * The feedback ID
     */
    @get:JvmName("getId") val id: Long,
    /**
     * The feedback rating
     */
    @get:JvmName("getRating") val rating: FeedbackRating,
    
    /**
     * The feedback comment
     */
    @get:JvmName("getComment") val comment: String?
) {

    /**
     * The rating is written as its string value so create can read it back, and a null comment is
     * left out.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("rating", rating.value)
            addIfNonNull("comment", comment)
        }
    }

    internal companion object {
        internal fun create(obj: JsonObject): Feedback? {
            // A missing id or an unrecognised rating string returns null instead of a Feedback,
            // while a missing comment just stays null.
            val id = obj.getLongOrNull("id") ?: return null
            val rating = obj.getStringOrNull("rating")?.let { FeedbackRating.from(it) } ?: return null
            val comment = obj.getStringOrNull("comment")
            return Feedback(id, rating, comment)
        }
    }
}
