/*
 * Checks a string against a pattern, and converts to and from JSON with the fields "key" and
 * "regex".
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getStringOrNull
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

internal class RegexValidator(
    override val key: String,
    val regex: String?
) : MessageFormValidator<String> {
    override fun toJson(): JsonObject {
        return JsonObject()
            .apply {
                addProperty("key", key)
                addProperty("regex", regex)
            }
    }

    /**
     * The pattern is compiled on each call and must match the whole string, so "[a-z]+" rejects
     * "abc1". A null regex, or one that fails to compile, lets every value pass.
     */
    override fun isValid(value: String): Boolean {
        return regex?.let { regexString ->
            try {
                val pattern = Pattern.compile(regexString)
                pattern.matcher(value).matches()
            } catch (e: PatternSyntaxException) {
                true
            }
        } ?: true
    }

    companion object {
        /**
         * Returns null when either field is missing.
         */
        internal fun create(obj: JsonObject): RegexValidator? {
            return RegexValidator(
                obj.getStringOrNull("key") ?: return null,
                obj.getStringOrNull("regex") ?: return null,
            )
        }
    }
}
