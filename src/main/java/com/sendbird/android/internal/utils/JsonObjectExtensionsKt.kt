/*
 * Extension helpers that move data between Gson trees and Kotlin values. On the write side, addIf
 * and addIfNotEmpty filter a value and pass it to addIfNonNull, which picks the JsonObject call by
 * runtime type; Map values recurse through Map.toJsonObject. On the read side, each scalar type
 * has three getters: OrNull does the lookup and conversion, OrDefault swaps a null for the
 * fallback, and OrThrow swaps it for a SendbirdMalformedDataException. The list getters and the
 * to*Map converters run the same per-element conversions over arrays and object entries.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger

internal fun JsonObject.addIf(
    key: String,
    value: Any?,
    predicate: () -> Boolean
) {
    // The predicate runs first and nothing is added when it is false. When it is true the value
    // still goes through addIfNonNull, so a null or unsupported value adds nothing.
    if (predicate()) addIfNonNull(key, value)
}

internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    // The when has no else branch, so null and any type not listed here are skipped without error.
    // Map values recurse through toJsonObject below, so nested maps become nested objects.
    // JsonElement is matched last, so a JsonPrimitive is added as the element it already is.
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
    }
}

/**
 * Gson's get returns null for an absent key, so a missing key makes the OrNull variant return null
 * and the default is used. A present array that converts to an empty list still returns that empty
 * list, not the default.
 */
internal fun JsonObject.getAsBooleanList(key: String, default: List<Boolean>): List<Boolean> =
    getAsBooleanListOrNull(key) ?: default

internal fun JsonObject.getAsBooleanListOrNull(key: String): List<Boolean>? =
    getJsonArrayOrNull(key)?.toBooleanList(mutableListOf())

internal fun JsonObject.getAsCharList(key: String, default: List<Char>): List<Char> =
    getAsCharListOrNull(key) ?: default

internal fun JsonObject.getAsCharListOrNull(key: String): List<Char>? =
    getJsonArrayOrNull(key)?.toCharList(mutableListOf())

internal fun JsonObject.getAsIntList(key: String, default: List<Int>): List<Int> =
    getAsIntListOrNull(key) ?: default

internal fun JsonObject.getAsIntListOrNull(key: String): List<Int>? =
    getJsonArrayOrNull(key)?.toIntList(mutableListOf())

internal fun JsonObject.getAsJsonElementList(
    key: String,
    default: List<JsonElement>
): List<JsonElement> = getAsJsonElementListOrNull(key) ?: default

internal fun JsonObject.getAsJsonElementListOrNull(key: String): List<JsonElement>? =
    getJsonArrayOrNull(key)?.mapNotNullTo(mutableListOf()) { it.toJsonElementOrNull() }

internal fun JsonObject.getAsJsonObjectList(
    key: String,
    default: List<JsonObject>
): List<JsonObject> = getAsJsonObjectListOrNull(key) ?: default

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? =
    getJsonArrayOrNull(key)?.toJsonObjectList(mutableListOf())

internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> =
    getAsLongListOrNull(key) ?: default

internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? =
    getJsonArrayOrNull(key)?.toLongList(mutableListOf())

internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> =
    getAsStringListOrNull(key) ?: default

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? =
    getJsonArrayOrNull(key)?.toStringList(mutableListOf())

internal fun JsonObject.getBigDecimalOrDefault(key: String, default: BigDecimal): BigDecimal =
    getBigDecimalOrNull(key) ?: default

internal fun JsonObject.getBigDecimalOrNull(key: String): BigDecimal? =
    get(key)?.toBigDecimalOrNull()

/**
 * lazyMessage is only called on the throw path. This means the default message, which embeds the
 * whole receiver as text, is built only when the key is missing or fails conversion.
 */
internal fun JsonObject.getBigDecimalOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) }
): BigDecimal = getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBigIntegerOrDefault(key: String, default: BigInteger): BigInteger =
    getBigIntegerOrNull(key) ?: default

internal fun JsonObject.getBigIntegerOrNull(key: String): BigInteger? =
    get(key)?.toBigIntegerOrNull()

internal fun JsonObject.getBigIntegerOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) }
): BigInteger = getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean =
    getBooleanOrNull(key) ?: default

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? =
    get(key)?.toBooleanOrNull()

internal fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }
): Boolean = getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getByteOrDefault(key: String, default: Byte): Byte =
    getByteOrNull(key) ?: default

internal fun JsonObject.getByteOrNull(key: String): Byte? =
    get(key)?.toByteOrNull()

internal fun JsonObject.getByteOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Byte", key, this) }
): Byte = getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getCharOrDefault(key: String, default: Char): Char =
    getCharOrNull(key) ?: default

internal fun JsonObject.getCharOrNull(key: String): Char? =
    get(key)?.toCharOrNull()

internal fun JsonObject.getCharOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Char", key, this) }
): Char = getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double =
    getDoubleOrNull(key) ?: default

internal fun JsonObject.getDoubleOrNull(key: String): Double? =
    get(key)?.toDoubleOrNull()

internal fun JsonObject.getDoubleOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Double", key, this) }
): Double = getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getFloatOrDefault(key: String, default: Float): Float =
    getFloatOrNull(key) ?: default

internal fun JsonObject.getFloatOrNull(key: String): Float? =
    get(key)?.toFloatOrNull()

internal fun JsonObject.getFloatOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Float", key, this) }
): Float = getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int =
    getIntOrNull(key) ?: default

internal fun JsonObject.getIntOrNull(key: String): Int? =
    get(key)?.toIntOrNull()

internal fun JsonObject.getIntOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Int", key, this) }
): Int = getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray =
    getJsonArrayOrNull(key) ?: default

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? =
    get(key)?.toJsonArrayOrNull()

internal fun JsonObject.getJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) }
): JsonArray = getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonElementOrDefault(key: String, default: JsonElement): JsonElement =
    getJsonElementOrNull(key) ?: default

internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? =
    get(key)?.toJsonElementOrNull()

internal fun JsonObject.getJsonElementOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) }
): JsonElement = getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject =
    getJsonObjectOrNull(key) ?: default

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
    get(key)?.toJsonObjectOrNull()

internal fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) }
): JsonObject = getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long =
    getLongOrNull(key) ?: default

internal fun JsonObject.getLongOrNull(key: String): Long? =
    get(key)?.toLongOrNull()

internal fun JsonObject.getLongOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Long", key, this) }
): Long = getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getShortOrDefault(key: String, default: Short): Short =
    getShortOrNull(key) ?: default

internal fun JsonObject.getShortOrNull(key: String): Short? =
    get(key)?.toShortOrNull()

internal fun JsonObject.getShortOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Short", key, this) }
): Short = getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getStringOrDefault(key: String, default: String): String =
    getStringOrNull(key) ?: default

internal fun JsonObject.getStringOrNull(key: String): String? =
    get(key)?.toStringOrNull()

internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("String", key, this) }
): String = getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

// Default message for the *OrThrow getters when the value is missing or of the wrong type.
private fun messageBuilder(type: String, key: String, jsonObject: JsonObject): String = buildString {
    // Example: type "Int", key "count" and the object {"a":1} give: Expected Int value with
    // key=count in {"a":1}.
    append("Expected ")
    append(type)
    append(" value with key=")
    append(key)
    append(" in ")
    // The JsonObject is appended through its toString, which writes the full serialized JSON.
    append(jsonObject)
    append('.')
}

internal fun String.parseAsJsonObject(): JsonObject? {
    // Any exception becomes null. That covers malformed text, and also valid JSON whose top level
    // is not an object: for "[1,2]", asJsonObject throws IllegalStateException on the parsed
    // JsonArray, so the result is null.
    return try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }
}

internal fun JsonObject.toBooleanMap(): Map<String, Boolean> {
    // mutableMapOf gives a LinkedHashMap, so the result keeps the entry order of the source
    // object. This holds for all the to*Map converters below.
    val map: MutableMap<String, Boolean> = mutableMapOf()
    for ((key, value) in entrySet()) {
        // Each value is converted with toBooleanOrNull and the result is passed to putIfNonNull
        // together with its key.
        map.putIfNonNull(key, value.toBooleanOrNull())
    }
    return map
}

internal fun JsonObject.toIntMap(): Map<String, Int> {
    val map: MutableMap<String, Int> = mutableMapOf()
    for ((key, value) in entrySet()) {
        // Each value is converted with toIntOrNull and the result is passed to putIfNonNull
        // together with its key.
        map.putIfNonNull(key, value.toIntOrNull())
    }
    return map
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> {
    val map: MutableMap<String, JsonArray> = mutableMapOf()
    for ((key, value) in entrySet()) {
        // Each value is converted with toJsonArrayOrNull and the result is passed to putIfNonNull
        // together with its key.
        map.putIfNonNull(key, value.toJsonArrayOrNull())
    }
    return map
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> {
    val map: MutableMap<String, JsonElement> = mutableMapOf()
    for ((key, value) in entrySet()) {
        // Each value is converted with toJsonElementOrNull and the result is passed to
        // putIfNonNull together with its key.
        map.putIfNonNull(key, value.toJsonElementOrNull())
    }
    return map
}

internal fun Map<*, *>.toJsonObject(): JsonObject {
    val result = JsonObject()
    // Keys are turned into strings with toString, so a null key becomes "null". Keys that collide
    // after conversion keep the last value, because Gson replaces an existing member: {1 to "a",
    // "1" to "b"} yields {"1":"b"}. Values of types that addIfNonNull does not handle are left
    // out.
    for ((key, value) in entries) result.addIfNonNull(key.toString(), value)
    return result
}

internal fun JsonObject.toJsonObjectMap(): Map<String, String> {
    val jsonElementMap = toJsonElementMap()
    // The result is built from toJsonElementMap, so it holds exactly the entries that map kept.
    return jsonElementMap.mapValues { (_, value) ->
        when {
            // A primitive is read with asString, so the JSON string "abc" becomes abc without
            // quotes and the number 5 becomes "5". Any other element falls to toString and becomes
            // compact JSON text, for example the array [1] becomes "[1]".
            value.isJsonPrimitive -> value.asString
            else -> value.toString()
        }
    }
}

internal fun JsonObject.toLongMap(): Map<String, Long> {
    val map: MutableMap<String, Long> = mutableMapOf()
    for ((key, value) in entrySet()) {
        // Each value is converted with toLongOrNull and the result is passed to putIfNonNull
        // together with its key.
        map.putIfNonNull(key, value.toLongOrNull())
    }
    return map
}

internal fun JsonObject.toStringMap(): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    for ((key, value) in entrySet()) {
        // Each value is converted with toStringOrNull and the result is passed to putIfNonNull
        // together with its key.
        map.putIfNonNull(key, value.toStringOrNull())
    }
    return map
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    // The predicate captures the parameter, so only a non-null, non-empty collection reaches
    // addIfNonNull. There it becomes a JsonArray through toJsonArray.
    addIf(key, value) { value != null && value.isNotEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) {
    // The same emptiness check applies to maps. A map that passes is written as a nested object
    // through toJsonObject.
    addIf(key, value) { value != null && value.isNotEmpty() }
}

internal fun JsonObject.addIfNotEmpty(key: String, value: String?) {
    // Only a non-null string with at least one character is written, and it is added as a string
    // property.
    addIf(key, value) { value != null && value.isNotEmpty() }
}
