/*
 * Converts between Gson JSON arrays and Kotlin collections. Parsing returns null instead of
 * throwing. Each toXList helper appends only the elements its per-element converter turns into a
 * non-null value, skips the rest, and returns the caller-supplied or new list.
 */
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Returns null for malformed text and for valid JSON that is not an array, because asJsonArray
 * throws in that case.
 */
internal fun String.parseAsJsonArray(): JsonArray? {
    return try {
        JsonParser.parseString(this)?.asJsonArray
    } catch (ignore: Exception) {
        null
    }
}

internal fun JsonArray.isNotEmpty(): Boolean = !isEmpty

/**
 * Elements of any other type, including null, are dropped silently: listOf(1, null, "a") becomes
 * [1,"a"].
 */
internal fun Collection<*>.toJsonArray(): JsonArray {
    val jsonArray = JsonArray()
    forEach {
        when (it) {
            is Char -> jsonArray.add(it)
            is String -> jsonArray.add(it)
            is Number -> jsonArray.add(it)
            is Boolean -> jsonArray.add(it)
            is JsonElement -> jsonArray.add(it)
        }
    }
    return jsonArray
}

/**
 * Passing destination lets callers append to an existing list, and that same list is returned.
 */
internal fun JsonArray.toBooleanList(destination: MutableList<Boolean> = mutableListOf()) = destination.also {
    forEach { element -> element.toBooleanOrNull()?.let(destination::add) }
}

internal fun JsonArray.toCharList(destination: MutableList<Char> = mutableListOf()) = destination.also {
    forEach { element -> element.toCharOrNull()?.let(destination::add) }
}

internal fun JsonArray.toIntList(destination: MutableList<Int> = mutableListOf()) = destination.also {
    forEach { element -> element.toIntOrNull()?.let(destination::add) }
}

internal fun JsonArray.toJsonObjectList(destination: MutableList<JsonObject> = mutableListOf()) = destination.also {
    forEach { element -> element.toJsonObjectOrNull()?.let(destination::add) }
}

/**
 * Keeps only object elements. For each one, primitive values become their plain string and all
 * other values become their JSON text. So {"a":1,"b":{"c":2}} yields a="1" and b={"c":2}, and a
 * JSON null value yields "null".
 */
internal fun JsonArray.toJsonObjectMapList(): List<Map<String, String?>> {
    return mutableListOf<MutableMap<String, String?>>().apply {
        val jsonObjectList = mutableListOf<JsonObject>()
        this@toJsonObjectMapList.forEach { element ->
            if (element is JsonObject) {
                jsonObjectList.add(element)
            }
        }
        jsonObjectList.forEach { jsonObject ->
            val jsonElementObj = jsonObject.toJsonElementMap()
            val jsonObjMap = mutableMapOf<String, String?>()
            for (entry: Map.Entry<String, JsonElement> in jsonElementObj) {
                val key = entry.key
                val value = entry.value
                val valueStr: String = if (value.isJsonPrimitive) value.asString else value.toString()
                jsonObjMap[key] = valueStr
            }

            this.add(jsonObjMap)
        }
    }
}

internal fun JsonArray.toLongList(destination: MutableList<Long> = mutableListOf()) = destination.also {
    forEach { element -> element.toLongOrNull()?.let(destination::add) }
}

internal fun JsonArray.toStringList(destination: MutableList<String> = mutableListOf()) = destination.also {
    forEach { element -> element.toStringOrNull()?.let(destination::add) }
}
