/*
 * Holds application settings parsed from server JSON and lets later JSON update them in place.
 * upsert runs at construction and on each update, and each key overwrites its field only when
 * present.
 */
package com.sendbird.android.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull

internal class AuthAppInfo(json: JsonObject) {

    var json: JsonObject = json
        private set

    /**
     * Changed and copied only under the instance lock, so readers get a snapshot.
     */
    private val _attributesInUse = mutableListOf<String>()
    val attributesInUse: List<String>
        @Synchronized get() = _attributesInUse.toList()
    var allowSdkStatsUpload = true
        private set
    var requestDedupIntervalInMillis: Long? = null

    init {
        upsert(json)
    }

    @Synchronized
    internal fun upsert(json: JsonObject) {
        json.getAsStringListOrNull("application_attributes")?.let {
            _attributesInUse.clear()
            _attributesInUse.addAll(it)
        }
        json.getBooleanOrNull("allow_sdk_log_ingestion")?.let {
            allowSdkStatsUpload = it
        }
        json.getLongOrNull("request_dedup_interval_ms")?.let {
            requestDedupIntervalInMillis = it
        }
        // The stored json becomes the latest object even if it lacked some keys, while the fields
        // keep their earlier values.
        this.json = json
    }

    @Synchronized
    override fun toString(): String =
        "AuthAppInfo{attributesInUse=$attributesInUse, allowSdkStatsUpload=$allowSdkStatsUpload, requestDedupIntervalInMillis=$requestDedupIntervalInMillis}".trimIndent()
}
