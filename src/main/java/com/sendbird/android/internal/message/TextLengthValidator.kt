/*
 * Checks that the length of a string lies within bounds, and converts to and from JSON with the
 * fields "key", "min_length" and "max_length".
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class TextLengthValidator(
    override val key: String,
    val minLength: Int?,
    val maxLength: Int?,
) : MessageFormValidator<String> {
    override fun toJson(): JsonObject {
        return JsonObject()
            .apply {
                addProperty("key", key)
                addProperty("min_length", minLength)
                addProperty("max_length", maxLength)
            }
    }

    /**
     * Both bounds are inclusive and are compared with String.length. With bounds 2 and 5, "hello"
     * passes and "hello!" fails; a null bound sets no limit on that side.
     */
    override fun isValid(value: String): Boolean {
        return (minLength == null || value.length >= minLength)
            && (maxLength == null || value.length <= maxLength)
    }

    companion object {
        /**
         * Returns null unless the key and both lengths are present, so a validator built here
         * never has a null bound.
         */
        internal fun create(obj: JsonObject): TextLengthValidator? {
            return TextLengthValidator(
                key = obj.getStringOrNull("key") ?: return null,
                minLength = obj.getIntOrNull("min_length") ?: return null,
                maxLength = obj.getIntOrNull("max_length") ?: return null,
            )
        }
    }
}
