package app.ext

import com.google.gson.Gson

/*
 * The JSON forms the callers use beside fromJson2/toJson2: Gson, as those two.
 */

/** This value as JSON. */
fun Any.toJson(): String = Gson().toJson(this)

/** The value as JSON ("null" for null). */
@JvmName("toJsonOf")
fun toJson(value: Any?): String = Gson().toJson(value)

/** The JSON text read as a [type]; null or empty text gives null. */
fun <T> fromJson(type: Class<T>, json: String?): T = Gson().fromJson(json, type)

/** This JSON text read as a [type]; null or empty text gives null. */
fun <T> String?.fromJson(type: Class<T>): T = Gson().fromJson(this, type)

/** This JSON text read as a T. */
inline fun <reified T> String?.fromJson(): T = Gson().fromJson(this, T::class.java)

/** The JSON text read as a T. */
@JvmName("fromJsonText")
inline fun <reified T> fromJson(json: String?): T = Gson().fromJson(json, T::class.java)
