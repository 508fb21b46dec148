// Stand-in for the Sendbird Chat SDK (not served): sends one API request over OkHttp and reads the JSON answer; an error answer becomes a SendbirdException.
package com.sendbird.android.auth.network.commands.api

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

internal class APIRequest(
    private val request: ApiRequest,
    private val context: SendbirdAuthContext,
    private val client: OkHttpClient,
    private val baseUrl: String,
    private val customHeader: Map<String, String>,
    private val isSessionKeyRequired: Boolean,
    private val sessionKey: String?,
    @Suppress("unused") private val statCollectorManager: StatCollectorManager,
) {
    @Volatile
    private var call: Call? = null
    @Volatile
    private var canceled = false

    @Throws(SendbirdException::class)
    fun get(url: String): JsonObject = execute(builder(url).get())

    @Throws(SendbirdException::class)
    fun put(url: String, body: RequestBody): JsonObject = execute(builder(url).put(body))

    @Throws(SendbirdException::class)
    fun post(url: String, body: RequestBody): JsonObject = execute(builder(url).post(body))

    @Throws(SendbirdException::class)
    fun delete(url: String, body: RequestBody?): JsonObject = execute(builder(url).delete(body))

    fun cancel() {
        canceled = true
        call?.cancel()
    }

    private fun builder(url: String): Request.Builder = Request.Builder().apply {
        url(baseUrl.trimEnd('/') + url)
        header("Accept", "application/json")
        header("User-Agent", "Jand/${context.mainSdkVersion}")
        header("SB-User-Agent", context.extensionUserAgent)
        header("SB-SDK-User-Agent", context.sbSdkUserAgent.toQueryParamFormat())
        header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
        if (isSessionKeyRequired && !sessionKey.isNullOrEmpty()) header("Session-Key", sessionKey)
        customHeader.forEach { (key, value) -> header(key, value) }
    }

    private fun execute(builder: Request.Builder): JsonObject {
        if (canceled) throw SendbirdException("Request canceled. (${request.url})", 800240)
        val newCall = client.newCall(builder.build())
        call = newCall
        val response = try {
            newCall.execute()
        } catch (e: IOException) {
            if (canceled) throw SendbirdException("Request canceled. (${request.url})", 800240)
            throw SendbirdNetworkException("API request failed. (${request.url})", e)
        }
        return response.use { res ->
            val text = res.body?.string().orEmpty()
            val json = try {
                if (text.isBlank()) JsonObject() else JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
            } catch (e: JsonParseException) {
                null
            } ?: throw SendbirdException("Malformed response. (${request.url}) ${res.code}", 800130)
            val isError = json.get("error")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: !res.isSuccessful
            if (isError) {
                val message = json.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: "HTTP ${res.code}"
                val code = json.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 800220
                throw SendbirdException(message, code)
            }
            json
        }
    }
}
