/*
 * Checks that a number lies within optional bounds, and converts to and from JSON with the fields
 * "key", "min" and "max".
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class NumberRangeValidator(
    override val key: String,
    val min: Long?,
    val max: Long?,
) : MessageFormValidator<Long> {
    override fun toJson(): JsonObject {
        return JsonObject()
            .apply {
                addProperty("key", key)
                addProperty("min", min)
                addProperty("max", max)
            }
    }

    /**
     * Both bounds are inclusive, and a null bound sets no limit on that side; with min 1 and max
     * 10, 0 fails while 1 and 10 pass.
     */
    override fun isValid(value: Long): Boolean {
        if (min != null && value < min) {
            return false
        }
        if (max != null && value > max) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Only "key" is required; a missing min or max is kept as null, which leaves that side
         * open.
         */
        internal fun create(obj: JsonObject): NumberRangeValidator? {
            return NumberRangeValidator(
                key = obj.getStringOrNull("key") ?: return null,
                min = obj.getLongOrNull("min"),
                max = obj.getLongOrNull("max"),
            )
        }
    }
}
