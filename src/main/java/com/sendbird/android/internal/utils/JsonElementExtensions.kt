/*
 * Adds failure-tolerant readers to Gson's JsonElement. Each typed conversion runs inside safeCast,
 * which turns any exception from the Gson accessor into a logged null instead of a throw. Two
 * further extensions serialize an element through the shared GsonHolder.gson: one returns a
 * string, and one returns an OkHttp request body tagged with MIME_JSON.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.auth.internal.utils.MIME_JSON
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.auth.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

/**
 * Runs the accessor with the element as receiver. A wrong shape (an object read as Int) or
 * unparsable text ("abc" read as Int) throws inside Gson; the exception is caught here, logged
 * with the expected type and the element, and becomes null.
 */
private inline fun <T : Any> JsonElement.safeCast(
    type: KClass<*>,
    block: JsonElement.() -> T
): T? {
    return try {
        block()
    } catch (e: Exception) {
        Logger.dev("Expected [$type] value in $this.")
        null
    }
}

internal fun JsonElement.toBigDecimalOrNull(): BigDecimal? =
    safeCast(BigDecimal::class) { asBigDecimal }

internal fun JsonElement.toBigIntegerOrNull(): BigInteger? =
    safeCast(BigInteger::class) { asBigInteger }

internal fun JsonElement.toBooleanOrNull(): Boolean? =
    safeCast(Boolean::class) { asBoolean }

internal fun JsonElement.toByteOrNull(): Byte? =
    safeCast(Byte::class) { asByte }

internal fun JsonElement.toCharOrNull(): Char? =
    safeCast(Char::class) { asCharacter }

internal fun JsonElement.toDoubleOrNull(): Double? =
    safeCast(Double::class) { asDouble }

internal fun JsonElement.toFloatOrNull(): Float? =
    safeCast(Float::class) { asFloat }

internal fun JsonElement.toIntOrNull(): Int? =
    safeCast(Int::class) { asInt }

internal fun JsonElement.toJson(): String {
    Logger.dev("toJson: $this")
    return GsonHolder.gson.toJson(this)
}

internal fun JsonElement.toJsonArrayOrNull(): JsonArray? =
    safeCast(JsonArray::class) { asJsonArray }

/**
 * Never returns null; it only matches the naming of the other readers.
 */
internal fun JsonElement.toJsonElementOrNull(): JsonElement? = this

internal fun JsonElement.toJsonNullOrNull(): JsonNull? =
    safeCast(JsonNull::class) { asJsonNull }

/**
 * Falls back to default whenever the element is not a JsonObject, for example a JsonArray or
 * JsonNull.
 */
internal fun JsonElement.toJsonObjectOrDefault(default: JsonObject): JsonObject =
    toJsonObjectOrNull() ?: default

internal fun JsonElement.toJsonObjectOrNull(): JsonObject? =
    safeCast(JsonObject::class) { asJsonObject }

internal fun JsonElement.toJsonPrimitiveOrNull(): JsonPrimitive? =
    safeCast(JsonPrimitive::class) { asJsonPrimitive }

internal fun JsonElement.toLongOrNull(): Long? =
    safeCast(Long::class) { asLong }

internal fun JsonElement.toRequestBody(): RequestBody {
    Logger.dev("Request body: $this")
    return RequestBody.create(MIME_JSON, GsonHolder.gson.toJson(this))
}

internal fun JsonElement.toShortOrNull(): Short? =
    safeCast(Short::class) { asShort }

internal fun JsonElement.toStringOrNull(): String? =
    safeCast(String::class) { asString }
