/*
 * Accepts a string only if it is in a list of allowed values, unless other values are allowed or
 * the list is null or empty; it also writes the rule to JSON. create reads "enum" as a list of
 * objects and keeps each object's "value" string, dropping objects that have none. It returns null
 * when the key, the enum list or allow_other is missing.
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonArray

internal class EnumValidator(
    override val key: String,
    val enums: List<String>?,
    private val allowOther: Boolean?
) : MessageFormValidator<String> {
    override fun isValid(value: String): Boolean {
        // A null allowOther counts as false; with enums ["a","b"] and allowOther false, "c" fails,
        // while with allowOther true it passes.
        if (allowOther != true && enums.isNullOrEmpty().not() && value !in enums!!) {
            return false
        }

        return true
    }

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        addProperty("allow_other", allowOther)
        addIfNonNull("enum", enums?.toJsonArray())
    }

    companion object {
        internal fun create(obj: JsonObject): EnumValidator? {
            val key = obj.getStringOrNull("key") ?: return null
            val enums = obj.getAsJsonObjectListOrNull("enum")
                ?.mapNotNull { it.getStringOrNull("value") }
                ?: return null
            val allowOther = obj.getBooleanOrNull("allow_other") ?: return null
            return EnumValidator(key, enums, allowOther)
        }
    }
}
