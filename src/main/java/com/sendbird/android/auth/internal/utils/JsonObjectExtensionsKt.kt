/*
 * Extension helpers that write Kotlin values into a Gson JsonObject and read typed values back out
 * of one. Every write goes through addIfNonNull, which picks a JSON form from the value's runtime
 * type; addIf and addIfNotEmpty only decide whether that write happens. Most readers come in three
 * forms per type: the OrNull form does get(key) and then converts the element, the OrDefault form
 * substitutes a fallback for that null, and the OrThrow form raises
 * SendbirdMalformedDataException. List readers first fetch the key as a JsonArray, and map readers
 * walk the object's entries into insertion-ordered maps. The functions hold no state of their own,
 * so they can be called in any order.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sendbird.android.exception.SendbirdMalformedDataException
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The predicate runs first, and nothing is written when it returns false. When it returns true,
 * the value still goes through addIfNonNull's type dispatch, so an unsupported type adds nothing
 * either way.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) addIfNonNull(key, value)
}

/**
 * A null value, or a value of any type not listed, matches only the else branch, so the key is
 * left absent rather than set to JSON null. Collections and maps are converted into nested JSON,
 * so a map inside a map is written recursively through toJsonObject.
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    // Branch order matters only where a value fits more than one type. Char has no addProperty
    // overload used here, so it is wrapped in a JsonPrimitive explicitly.
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> add(key, JsonPrimitive(value))
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
        else -> Unit
    }
}

/**
 * Both null and "" are skipped, so a blank string never reaches the JSON. For example,
 * addIfNotEmpty("name", "") leaves "name" absent.
 */
internal fun JsonObject.addIfNotEmpty(
    key: String,
    value: String?
) = addIf(key, value) { !value.isNullOrEmpty() }

/**
 * An empty collection is treated like null and adds no key, rather than writing [].
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * An empty map is treated like null and adds no key, rather than writing {}.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) {
    addIf(key, value) { !value.isNullOrEmpty() }
}

/**
 * The default is returned both when the key is missing and when its value cannot be read as a
 * JsonArray.
 */
internal fun JsonObject.getAsBooleanList(
    key: String,
    default: List<Boolean>
) = getAsBooleanListOrNull(key) ?: default

/**
 * A fresh ArrayList is passed in as the target list for each call, so the caller never shares a
 * list between calls.
 */
internal fun JsonObject.getAsBooleanListOrNull(key: String) =
    getJsonArrayOrNull(key)?.toBooleanList(ArrayList())

internal fun JsonObject.getAsCharList(
    key: String,
    default: List<Char>
) = getAsCharListOrNull(key) ?: default

internal fun JsonObject.getAsCharListOrNull(key: String) =
    getJsonArrayOrNull(key)?.toCharList(ArrayList())

internal fun JsonObject.getAsIntList(
    key: String,
    default: List<Int>
) = getAsIntListOrNull(key) ?: default

internal fun JsonObject.getAsIntListOrNull(key: String) =
    getJsonArrayOrNull(key)?.toIntList(ArrayList())

internal fun JsonObject.getAsJsonElementList(
    key: String,
    default: List<JsonElement>
) = getAsJsonElementListOrNull(key) ?: default

/**
 * mapNotNull drops any array element whose conversion yields null, so the result can be shorter
 * than the array. It is not built into a passed-in list like the other list readers.
 */
internal fun JsonObject.getAsJsonElementListOrNull(key: String) =
    getJsonArrayOrNull(key)?.mapNotNull { it.toJsonElementOrNull() }

internal fun JsonObject.getAsJsonObjectList(
    key: String,
    default: List<JsonObject>
) = getAsJsonObjectListOrNull(key) ?: default

/**
 * Like the other list readers, this returns null only when the key does not resolve to an array.
 */
internal fun JsonObject.getAsJsonObjectListOrNull(key: String) =
    getJsonArrayOrNull(key)?.toJsonObjectList(ArrayList())

internal fun JsonObject.getAsLongList(
    key: String,
    default: List<Long>
) = getAsLongListOrNull(key) ?: default

internal fun JsonObject.getAsLongListOrNull(key: String) =
    getJsonArrayOrNull(key)?.toLongList(ArrayList())

internal fun JsonObject.getAsStringList(
    key: String,
    default: List<String>
) = getAsStringListOrNull(key) ?: default

internal fun JsonObject.getAsStringListOrNull(key: String) =
    getJsonArrayOrNull(key)?.toStringList(ArrayList())

internal fun JsonObject.getBigDecimalOrDefault(
    key: String,
    default: BigDecimal
) = getBigDecimalOrNull(key) ?: default

/**
 * Gson's get returns null for a missing key, and the safe call then skips conversion. A key that
 * is present but holds JSON null still reaches the converter as an element.
 */
internal fun JsonObject.getBigDecimalOrNull(key: String) =
    get(key)?.toBigDecimalOrNull()

/**
 * The default lambda runs only when the lookup yields null. It captures this receiver, so the
 * message embeds the whole object, for example "Expected BigDecimal value with key=price in
 * {...}.".
 */
internal fun JsonObject.getBigDecimalOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigDecimal", key, this) }
): BigDecimal =
    getBigDecimalOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBigIntegerOrDefault(
    key: String,
    default: BigInteger
) = getBigIntegerOrNull(key) ?: default

internal fun JsonObject.getBigIntegerOrNull(key: String) =
    get(key)?.toBigIntegerOrNull()

internal fun JsonObject.getBigIntegerOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("BigInteger", key, this) }
): BigInteger =
    getBigIntegerOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBooleanOrDefault(
    key: String,
    defaultValue: Boolean
) = getBooleanOrNull(key) ?: defaultValue

/**
 * A missing key gives null here; getBooleanOrDefault then turns that into its fallback and
 * getBooleanOrThrow into an exception.
 */
internal fun JsonObject.getBooleanOrNull(key: String) =
    get(key)?.toBooleanOrNull()

internal fun JsonObject.getBooleanOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }
): Boolean =
    getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getByteOrDefault(
    key: String,
    defaultValue: Byte
) = getByteOrNull(key) ?: defaultValue

internal fun JsonObject.getByteOrNull(key: String) =
    get(key)?.toByteOrNull()

internal fun JsonObject.getByteOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Byte", key, this) }
): Byte =
    getByteOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getCharOrDefault(
    key: String,
    defaultValue: Char
) = getCharOrNull(key) ?: defaultValue

internal fun JsonObject.getCharOrNull(key: String) =
    get(key)?.toCharOrNull()

internal fun JsonObject.getCharOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Char", key, this) }
): Char =
    getCharOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getDoubleOrDefault(
    key: String,
    defaultValue: Double
) = getDoubleOrNull(key) ?: defaultValue

internal fun JsonObject.getDoubleOrNull(key: String) =
    get(key)?.toDoubleOrNull()

internal fun JsonObject.getDoubleOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Double", key, this) }
): Double =
    getDoubleOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getFloatOrDefault(
    key: String,
    defaultValue: Float
) = getFloatOrNull(key) ?: defaultValue

internal fun JsonObject.getFloatOrNull(key: String) =
    get(key)?.toFloatOrNull()

internal fun JsonObject.getFloatOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Float", key, this) }
): Float =
    getFloatOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getIntOrDefault(
    key: String,
    defaultValue: Int
) = getIntOrNull(key) ?: defaultValue

/**
 * Any value the element converter rejects gives null, just as a missing key does, so a caller
 * cannot tell the two apart.
 */
internal fun JsonObject.getIntOrNull(key: String) =
    get(key)?.toIntOrNull()

/**
 * A caller can pass its own lazyMessage to replace the default wording; it is evaluated only on
 * failure.
 */
internal fun JsonObject.getIntOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Int", key, this) }
): Int =
    getIntOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonArrayOrDefault(
    key: String,
    default: JsonArray
) = getJsonArrayOrNull(key) ?: default

/**
 * This lookup also backs every list reader above, so it decides when those readers fall back to
 * null or to their default.
 */
internal fun JsonObject.getJsonArrayOrNull(key: String) =
    get(key)?.toJsonArrayOrNull()

internal fun JsonObject.getJsonArrayOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonArray", key, this) }
): JsonArray =
    getJsonArrayOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonElementOrDefault(
    key: String,
    default: JsonElement
) = getJsonElementOrNull(key) ?: default

internal fun JsonObject.getJsonElementOrNull(key: String) =
    get(key)?.toJsonElementOrNull()

internal fun JsonObject.getJsonElementOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonElement", key, this) }
): JsonElement =
    getJsonElementOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonObjectOrDefault(
    key: String,
    default: JsonObject
) = getJsonObjectOrNull(key) ?: default

/**
 * getJsonObjectOrThrow relies on this returning null both for a missing key and for a value that
 * is not an object.
 */
internal fun JsonObject.getJsonObjectOrNull(key: String) =
    get(key)?.toJsonObjectOrNull()

internal fun JsonObject.getJsonObjectOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("JsonObject", key, this) }
): JsonObject =
    getJsonObjectOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getLongOrDefault(
    key: String,
    defaultValue: Long
) = getLongOrNull(key) ?: defaultValue

internal fun JsonObject.getLongOrNull(key: String) =
    get(key)?.toLongOrNull()

internal fun JsonObject.getLongOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Long", key, this) }
): Long =
    getLongOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getShortOrDefault(
    key: String,
    defaultValue: Short
) = getShortOrNull(key) ?: defaultValue

internal fun JsonObject.getShortOrNull(key: String) =
    get(key)?.toShortOrNull()

internal fun JsonObject.getShortOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("Short", key, this) }
): Short =
    getShortOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getStringOrDefault(
    key: String,
    default: String
) = getStringOrNull(key) ?: default

/**
 * Returns null for a missing key before any conversion is attempted.
 */
internal fun JsonObject.getStringOrNull(key: String) =
    get(key)?.toStringOrNull()

internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { messageBuilder("String", key, this) }
): String =
    getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

/**
 * Builds text only, with no side effects; $jsonObject uses JsonObject.toString, so large objects
 * make long messages.
 */
private fun messageBuilder(type: String, key: String, jsonObject: JsonObject) =
    "Expected $type value with key=$key in $jsonObject."

/**
 * Every exception is caught, so both malformed text and valid JSON that is not an object yield
 * null. For example, "[1,2]" parses, but asJsonObject then throws, so the result is null.
 */
internal fun String.parseAsJsonObject(): JsonObject? {
    return try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }
}

/**
 * A LinkedHashMap keeps the keys in the JsonObject's entry order, and each value goes through
 * putIfNonNull.
 */
internal fun JsonObject.toBooleanMap(): Map<String, Boolean> = LinkedHashMap<String, Boolean>().apply {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toBooleanOrNull())
    }
}

internal fun JsonObject.toIntMap(): Map<String, Int> = LinkedHashMap<String, Int>().apply {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toIntOrNull())
    }
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> = LinkedHashMap<String, JsonArray>().apply {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toJsonArrayOrNull())
    }
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> = LinkedHashMap<String, JsonElement>().apply {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toJsonElementOrNull())
    }
}

/**
 * Keys are stringified with toString, so mapOf(1 to "a") becomes {"1":"a"}. Values go through
 * addIfNonNull, so a null or unsupported value drops its key.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject =
    JsonObject().apply {
        this@toJsonObject.entries.forEach { (key, value) ->
            addIfNonNull(key.toString(), value)
        }
    }

/**
 * Despite the name, this yields strings. A primitive gives asString, so the number 5 becomes "5"
 * and the JSON string "ab" becomes ab without quotes, while objects and arrays give their JSON
 * text. mapValues keeps the entry order.
 */
internal fun JsonObject.toJsonObjectMap(): Map<String, String> =
    toJsonElementMap().mapValues { (_, value) ->
        when (value) {
            is JsonPrimitive -> value.asString
            else -> value.toString()
        }
    }

internal fun JsonObject.toLongMap(): Map<String, Long> = LinkedHashMap<String, Long>().apply {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toLongOrNull())
    }
}

/**
 * Each value is converted with toStringOrNull and then passed to putIfNonNull, and insertion order
 * follows the JsonObject's entries.
 */
internal fun JsonObject.toStringMap(): Map<String, String> = LinkedHashMap<String, String>().apply {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toStringOrNull())
    }
}
