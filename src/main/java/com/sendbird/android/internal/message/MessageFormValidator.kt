/*
 * Defines a validator for one field of a message form and builds the matching kind from JSON.
 * create reads the "key" string, maps it through ValidatorKey and passes the whole object to that
 * type's create. For example, an object with no "key" maps to UNKNOWN, and UnknownValidator.create
 * then returns null, so callers must handle a null result.
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal interface MessageFormValidator<T> {
    val key: String
    fun isValid(value: T): Boolean
    fun toJson(): JsonObject

    companion object {
        fun create(obj: JsonObject): MessageFormValidator<*>? {
            return when (ValidatorKey.from(obj.getStringOrNull("key"))) {
                ValidatorKey.NUMBER -> NumberRangeValidator.create(obj)
                ValidatorKey.ENUM -> EnumValidator.create(obj)
                ValidatorKey.TEXT -> TextLengthValidator.create(obj)
                ValidatorKey.REGEX -> RegexValidator.create(obj)
                ValidatorKey.DECIMAL_PLACE -> DecimalPlaceValidator.create(obj)
                ValidatorKey.UNKNOWN -> UnknownValidator.create(obj)
            }
        }
    }
}
