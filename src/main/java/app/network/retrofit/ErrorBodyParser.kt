/*
 * Turns an HTTP error body into an ErrorResponse. For each part it uses the first key found from
 * ErrorResponse's candidate lists: the code, the message, an optional data wrapper, the first
 * entry of an errors array and that entry's keyword. Any parsing failure is logged and returns
 * null instead of throwing.
 */
package app.network.retrofit

import api.ErrorResponse
import app.chipper2.EventLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.ResponseBody

class ErrorBodyParser(
    private val gson: Gson
) {

    fun parseErrorBody(responseErrorBody: ResponseBody): ErrorResponse? {
        return try {
            // string() reads the whole body, so each ResponseBody can be parsed only once. A top
            // level that is not a JSON object throws and ends in the catch.
            val jsonObject = gson.fromJson(responseErrorBody.string(), JsonElement::class.java).asJsonObject

            val code = parseErrorCode(jsonObject)

            val errorMessageKey = jsonObject.keySet().firstOrNull { it in ErrorResponse.errorMessageKeys }

            val errorMessage = errorMessageKey?.let { key ->
                jsonObject.getAsJsonPrimitive(key).asString
            } ?: ""

            // If no data key is recognised, the root object serves as data, so the errors lookup
            // and the returned map both come from the root.
            val dataObject = jsonObject.keySet().firstOrNull { it in ErrorResponse.dataKeys }?.let { key ->
                jsonObject.get(key).asJsonObject
            } ?: jsonObject.asJsonObject

            val errorsKey = dataObject.keySet().firstOrNull { it in ErrorResponse.errorsKeys }
            val errorsArrayJsonElement = errorsKey?.let { key ->
                dataObject.getAsJsonArray(key).asList().firstOrNull()?.asJsonObject
            }

            val keyWordKey = errorsArrayJsonElement?.keySet()?.firstOrNull { it in ErrorResponse.keywordKeys }
            val error = (if (errorsArrayJsonElement != null && keyWordKey != null) {
                errorsArrayJsonElement.getAsJsonPrimitive(keyWordKey)?.asString
            } else null) ?: ""

            // Every field of the data object goes into the map. Gson reads untyped JSON numbers
            // here as Double.
            val otherData = gson.fromJson(dataObject, HashMap::class.java)

            ErrorResponse(
                errorCode = code,
                errorDescription = errorMessage,
                keyword = error,
                data = @Suppress("UNCHECKED_CAST") (otherData as Map<String, Any>)
            )
        } catch (ex: Exception) {
            EventLogger().error("fail to parse error body failed: $ex", throwable = ex)
            null
        }
    }

    companion object {
        /**
         * Tries each error-code key in list order and keeps the first one that reads as an Int. A
         * missing or non-numeric key is logged and skipped, and 0 is returned when none match.
         */
        fun parseErrorCode(jsonObject: JsonObject): Int {
            var code: Int? = null
            for (key in ErrorResponse.errorCodeKeys) {
                code = try {
                    jsonObject.getAsJsonPrimitive(key).asInt
                } catch (ex: Exception) {
                    EventLogger().error("fail to get code value from: $ex", throwable = ex)
                    null
                }
                if (code != null) {
                    break
                }
            }
            return code ?: 0
        }
    }
}
