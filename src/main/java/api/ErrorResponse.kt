/*
 * Describes an error body for Gson: either error_code or code fills errorCode, and data is
 * transient, so Gson skips it. The companion holds lists of candidate JSON key names for each
 * field.
 */
package api

import com.google.gson.annotations.SerializedName

open class ErrorResponse(
    @SerializedName(value = "error_code", alternate = ["code"]) val errorCode: Int = 0,
    @SerializedName("error_description") val errorDescription: String = "",
    val keyword: String = "",
    @Transient val data: Map<String, Any> = emptyMap()
) {
    companion object {
        val errorCodeKeys = listOf("error_code", "code", "status")
        val errorMessageKeys = listOf("error_description", "message")
        val dataKeys = listOf("data")
        val errorsKeys = listOf("errors")
        val keywordKeys = listOf("keyword")
    }
}
