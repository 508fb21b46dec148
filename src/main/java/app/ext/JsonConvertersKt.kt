/*
 * Converts between JSON forms: Gson handles plain objects, and a recursive walk turns
 * kotlinx.serialization trees into org.json values.
 */
package app.ext

import com.google.gson.Gson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * Creates a new Gson for each call; the result is typed Any, so callers must cast it to c.
 */
fun fromJson2(c: Class<*>, s: String): Any = Gson().fromJson(s, c)
fun <T> toJson2(o: T): String = Gson().toJson(o)


fun JsonElement.toOrgJsonValue(): Any = when (this) {
  is JsonPrimitive -> {
    if (isString) content
    else when {
      // Unquoted primitives are tried as boolean, then long, then double, so 7 becomes 7L and 7.5
      // becomes 7.5.
      booleanOrNull != null -> boolean
      longOrNull != null -> long
      doubleOrNull != null -> double
      content.toFloatOrNull() != null -> content.toFloat()
      content.toDoubleOrNull() != null -> content.toDouble()
      // A JSON null reaches this branch and becomes JSONObject.NULL, so org.json keeps the key
      // instead of removing it.
      content == "null" -> JSONObject.NULL
      else -> content
    }
  }

  is JsonObject -> JSONObject().apply {
    for ((k, v) in this@toOrgJsonValue) put(k, v.toOrgJsonValue())
  }

  is JsonArray -> JSONArray().apply {
    for (element in this@toOrgJsonValue) put(element.toOrgJsonValue())
  }
}
