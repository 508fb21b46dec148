/*
 * Converts Gson JSON arrays to and from Kotlin collections. Each typed list converter walks every
 * element and converts it with the matching `to...OrNull` function from JsonElementExtensions.
 * Elements that fail conversion are skipped, and the rest are appended to the list the caller
 * passes in. That same list is returned, so anything already in it stays and repeated calls
 * accumulate. The reverse direction builds an array from a collection, keeping only item types it
 * recognizes.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

internal fun JsonArray.isNotEmpty(): Boolean = !isEmpty

/**
 * @return `null` if the string is not properly formatted JSON array.
 */
internal fun String.parseAsJsonArray(): JsonArray? {
    // Malformed text makes parseString throw, and valid JSON that is not an array makes
    // asJsonArray throw; both end up as null, so "{}" returns null.
    return try {
        JsonParser.parseString(this).asJsonArray
    } catch (e: Exception) {
        null
    }
}

/**
 * The result is the destination itself, not a copy, so a list already holding two values grows
 * past two.
 */
internal fun JsonArray.toBooleanList(destination: MutableList<Boolean>): MutableList<Boolean> = destination.also {
    this.forEach { jsonElement ->
        jsonElement.toBooleanOrNull()?.let { boolean ->
            destination.add(element = boolean)
        }
    }
}

/**
 * Elements that cannot be read as a character are dropped.
 */
internal fun JsonArray.toCharList(destination: MutableList<Char>): MutableList<Char> = destination.also {
    this.forEach { jsonElement ->
        jsonElement.toCharOrNull()?.let { char ->
            destination.add(element = char)
        }
    }
}

/**
 * Numeric text is parsed; elements that fail to convert to Int are dropped rather than aborting
 * the loop.
 */
internal fun JsonArray.toIntList(destination: MutableList<Int>): MutableList<Int> = destination.also {
    this.forEach { jsonElement ->
        jsonElement.toIntOrNull()?.let { int ->
            destination.add(element = int)
        }
    }
}

/**
 * Items of any other type, including null, are silently left out while order is kept, so listOf(1,
 * null, "a") becomes [1,"a"].
 */
internal fun Collection<*>.toJsonArray(): JsonArray = JsonArray().apply {
    this@toJsonArray.forEach { item ->
        when (item) {
            is Char -> add(item)
            is String -> add(item)
            is Number -> add(item)
            is Boolean -> add(item)
            is JsonElement -> add(item)
        }
    }
}

/**
 * Only object elements reach the destination; primitives, arrays and JSON nulls are skipped.
 */
internal fun JsonArray.toJsonObjectList(destination: MutableList<JsonObject>): MutableList<JsonObject> =
    destination.also {
        this.forEach { jsonElement ->
            jsonElement.toJsonObjectOrNull()?.let { jsonObject ->
                destination.add(element = jsonObject)
            }
        }
    }

/**
 * Converts the JSON Objects of this JSON Array into List of Map<String, String>
 */
internal fun JsonArray.toJsonObjectMapList(): List<Map<String, String>> =
    filterIsInstance<JsonObject>().map { element ->
        element.toJsonElementMap().mapValues { (_, jsonElement) ->
            when (jsonElement) {
                is JsonPrimitive -> jsonElement.asString
                else -> jsonElement.toString()
            }
        }
    }

internal fun JsonArray.toLongList(destination: MutableList<Long>): MutableList<Long> = destination.also {
    this.forEach { jsonElement ->
        jsonElement.toLongOrNull()?.let { long ->
            destination.add(element = long)
        }
    }
}

/**
 * Numeric primitives come through as their text; nested objects and arrays throw inside the
 * conversion and are skipped.
 */
internal fun JsonArray.toStringList(destination: MutableList<String>): MutableList<String> = destination.also {
    this.forEach { jsonElement ->
        jsonElement.toStringOrNull()?.let { string ->
            destination.add(element = string)
        }
    }
}
