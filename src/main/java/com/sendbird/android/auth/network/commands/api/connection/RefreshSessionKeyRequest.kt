/*
 * Describes the POST request that obtains a new session key for the current user. The URL uses the
 * public form of the session-key endpoint with the URL-encoded user id. Headers always carry
 * App-Id and add Access-Token only when authToken is non-empty. The JSON body is rebuilt on each
 * read of requestBody from the expiring-session flag and the value of each requested service.
 */
package com.sendbird.android.auth.network.commands.api.connection

import com.google.gson.JsonObject
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.internal.utils.addIf
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class RefreshSessionKeyRequest(
    val appId: String,
    val authToken: String?,
    val services: List<Service>,
    val expiringSession: Boolean,
    currentUserId: String,
) : PostRequest {

    override val currentUserId: String = currentUserId
    override val url: String =
        String.format(AuthApi.USERS_USERID_SESSION_KEY.publicUrl(), currentUserId.urlEncodeUtf8())

    override val customHeader: Map<String, String> get() {
        return mutableMapOf<String, String>().also {
            it["App-Id"] = appId
            if (!authToken.isNullOrEmpty()) {
                it["Access-Token"] = authToken
            }
        }
    }

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // addIf receives expiringSession as its condition and true as the value to store under
            // expiring_session.
            addIf("expiring_session", true) { expiringSession }
            addIfNotEmpty("services", services.map { it.value })
        }.toRequestBody()

    override val isSessionKeyRequired: Boolean = false

    override val waitUntilConnected: Boolean = false

    override val autoRefreshSession: Boolean = false
}
