/*
 * Records the outcome of one API call as an API_RESULT stat: endpoint, method, success flag,
 * latency and an optional error code and description. toJson writes these under snake_case keys
 * that differ from the serialized names.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.google.gson.annotations.SerializedName

internal data class ApiResultStat(
    @SerializedName("endpoint")
    val endpoint: String,

    @SerializedName("httpMethod")
    val httpMethod: String,

    @SerializedName("isSucceeded")
    val isSucceeded: Boolean,

    @SerializedName("latency")
    val latency: Long,

    @SerializedName("errorCode")
    val errorCode: Int? = null,

    @SerializedName("errorDescription")
    val errorDescription: String? = null
) : DefaultStat(StatType.API_RESULT) {

    override fun toJson(): JsonObject {
        val root = JsonObject().apply {
            addProperty("endpoint", endpoint)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            addProperty("method", httpMethod)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }
        // The call-specific object is attached to the parent's JSON under the "data" key.
        return super.toJson().apply { add("data", root) }
    }
}
