/*
 * Offers typed accessors on Gson elements that return null instead of throwing, plus serialization
 * to a JSON string or an OkHttp request body. Each `to...OrNull` accessor hands the matching Gson
 * getter to safeCast. safeCast catches any exception, logs the expected type together with the
 * element through Logger.dev, and returns null. Serialization goes through the shared
 * GsonHolder.gson instance and logs the element first.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.log.Logger
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The type argument is used only in the log message; the block runs with the element as receiver,
 * so a thrown getter becomes null.
 */
private inline fun <T : Any> JsonElement.safeCast(
    type: KClass<*>,
    block: JsonElement.() -> T
): T? = try {
    block()
} catch (e: Exception) {
    Logger.dev("Expected [$type] value in $this.")
    null
}

internal fun JsonElement.toBigDecimalOrNull(): BigDecimal? = safeCast(BigDecimal::class) {
    asBigDecimal
}

internal fun JsonElement.toBigIntegerOrNull(): BigInteger? = safeCast(BigInteger::class) {
    asBigInteger
}

internal fun JsonElement.toBooleanOrNull(): Boolean? = safeCast(Boolean::class) {
    asBoolean
}

internal fun JsonElement.toByteOrNull(): Byte? = safeCast(Byte::class) {
    asByte
}

internal fun JsonElement.toCharOrNull(): Char? = safeCast(Char::class) {
    asCharacter
}

internal fun JsonElement.toDoubleOrNull(): Double? = safeCast(Double::class) {
    asDouble
}

internal fun JsonElement.toFloatOrNull(): Float? = safeCast(Float::class) {
    asFloat
}

/**
 * Gson truncates a numeric 1.5 to 1 via intValue, while non-numeric text throws
 * NumberFormatException and yields null.
 */
internal fun JsonElement.toIntOrNull(): Int? = safeCast(Int::class) {
    asInt
}

internal fun JsonElement.toJson(): String {
    Logger.dev("toJson: $this")
    return GsonHolder.gson.toJson(this)
}

internal fun JsonElement.toJsonArrayOrNull(): JsonArray? = safeCast(JsonArray::class) {
    asJsonArray
}

/**
 * The block only returns the receiver and cannot throw, so this always returns the element itself
 * and is never null.
 */
internal fun JsonElement.toJsonElementOrNull(): JsonElement = safeCast(JsonElement::class) {
    this
} ?: this

internal fun JsonElement.toJsonNullOrNull(): JsonNull? = safeCast(JsonNull::class) {
    // JsonNull has no Gson getter, so this explicit throw routes non-null elements into the same
    // log-and-null path.
    if (this !is JsonNull) throw IllegalStateException("Not a JSON Null: $this")
    this
}

/**
 * @return [JsonObject] itself, or default value if it's not properly formatted JSON Object.
 */
internal fun JsonElement.toJsonObjectOrDefault(default: JsonObject): JsonObject {
    // A non-object element logs once through safeCast and then yields the caller's default.
    return toJsonObjectOrNull() ?: default
}

/**
 * @return `null` if it's not properly formatted JSON Object.
 */
internal fun JsonElement.toJsonObjectOrNull(): JsonObject? = safeCast(JsonObject::class) {
    this.asJsonObject
}

internal fun JsonElement.toJsonPrimitiveOrNull(): JsonPrimitive? = safeCast(JsonPrimitive::class) {
    this.asJsonPrimitive
}

internal fun JsonElement.toLongOrNull(): Long? = safeCast(Long::class) {
    asLong
}

internal fun JsonElement.toRequestBody(): RequestBody {
    Logger.dev("Request body: $this")
    // The body carries the Gson serialization with the MIME_JSON media type.
    return GsonHolder.gson.toJson(this).toRequestBody(MIME_JSON)
}

internal fun JsonElement.toShortOrNull(): Short? = safeCast(Short::class) {
    asShort
}

internal fun JsonElement.toStringOrNull(): String? = safeCast(String::class) {
    asString
}
