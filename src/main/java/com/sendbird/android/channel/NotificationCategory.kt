/*
 * Reads a notification category's id, name and default flag from a JSON object at construction,
 * with a lazily derived custom-type key, and writes the three fields back under the keys it read.
 */
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault

internal class NotificationCategory(obj: JsonObject) {
    val id: Long = obj.getLongOrDefault("id", 0L)
    val name: String = obj.getStringOrDefault("name", "")
    val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)

    // The default category is represented by the wildcard "*", others by their id.
    val customType: String by lazy { if (isDefault) "*" else id.toString() }

    /**
     * customType is not written, but it is derived from id and isDefault, so JSON built here and
     * read back gives the same customType.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("is_default", isDefault)
        }
    }

    override fun toString(): String {
        return "NotificationFilter(" +
            "id='${id}', name='${name}', isDefault=${isDefault}, customType=${customType})"
    }
}
