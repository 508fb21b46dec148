package com.sendbird.android.auth.stat

import com.google.gson.s_2
import com.sendbird.android.auth.internal.utils.addIfNonNull
import k9.b_2

internal data class ApiResultStat(
    @b_2("endpoint")
    val endpoint: String,

    @b_2("httpMethod")
    val httpMethod: String,

    @b_2("isSucceeded")
    val isSucceeded: Boolean,

    @b_2("latency")
    val latency: Long,

    @b_2("errorCode")
    val errorCode: Int? = null,

    @b_2("errorDescription")
    val errorDescription: String? = null
) : DefaultStat(StatType.API_RESULT) {

    /**
     * The JSON keys here ("success", "method", snake_case errors) differ from the serialized field
     * names and sit under "data".
     */
    override fun toJson(): s_2 {
        val root = s_2().apply {
            Y("endpoint", endpoint)
            W("success", isSucceeded)
            V(latency, "latency")
            Y("method", httpMethod)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }
        // Base fields stay at the top level, and this stat's fields are nested beneath them.
        return super.toJson().apply { U("data", root) }
    }
}
