/*
 * Used for validator keys that ValidatorKey does not recognise: every value passes, and toJson
 * writes only the key. create returns null when the object has no "key".
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class UnknownValidator(
    override val key: String,
) : MessageFormValidator<Any> {
    override fun isValid(value: Any): Boolean {
        return true
    }

    override fun toJson(): JsonObject {
        return JsonObject()
            .apply {
                addProperty("key", key)
            }
    }

    companion object {
        internal fun create(obj: JsonObject): UnknownValidator? {
            return UnknownValidator(
                obj.getStringOrNull("key") ?: return null,
            )
        }
    }
}
