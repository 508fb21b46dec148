/*
 * Builds a user from a server JSON object, reading user-style keys (user_id, nickname,
 * profile_url) first and falling back to guest-style keys (guest_id, name, image). Metadata lives
 * in a concurrent map that callers only see as copies. Each metadata method sends a request
 * through context.requestQueue and changes the local map only in the success branch, before
 * calling the handler. A failure goes to the handler and leaves the map as it was.
 * updateProperties merges a later payload, toJson writes the state back under the primary keys,
 * and equality depends on userId alone.
 */
package com.sendbird.android.auth.user

import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toStringMap
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.api.user.metadata.CreateUserMetaDataRequest
import com.sendbird.android.auth.network.commands.api.user.metadata.DeleteAllUserMetaDataRequest
import com.sendbird.android.auth.network.commands.api.user.metadata.DeleteUserMetaDataRequest
import com.sendbird.android.auth.network.commands.api.user.metadata.UpdateUserMetaDataRequest
import com.sendbird.android.auth.util.HashUtils
import com.sendbird.android.exception.SendbirdException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

class AuthUser internal constructor(
    internal val context: SendbirdAuthContext,
    json: JsonObject
) {
    var preferredLanguages: List<String>? = null

    /**
     * If neither user_id nor guest_id is present, userId becomes the literal fallback text, so
     * every such user has the same userId and compares equal.
     */
    val userId = json.getStringOrNull(key = "user_id") ?: json.getStringOrDefault(
        key = "guest_id",
        default = "Failed to parse user id."
    )

    /**
     * Falls back to "name", then to an empty string, so nickname is never null.
     */
    var nickname = json.getStringOrNull(key = "nickname") ?: json.getStringOrDefault(
        key = "name",
        default = ""
    )

    var plainProfileImageUrl = json.getStringOrNull(key = "profile_url") ?: json.getStringOrDefault(
        key = "image",
        default = ""
    )

    var friendDiscoveryKey = json.getStringOrNull(key = "friend_discovery_key")

    var friendName = json.getStringOrNull(key = "friend_name")

    /**
     * A ConcurrentHashMap lets request callbacks write entries while other threads take snapshots
     * through metaData.
     */
    val _metaData: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * toMap copies on every read, so a returned map does not reflect later creates, updates or
     * deletes.
     */
    val metaData: Map<String, String> get() = _metaData.toMap()

    val profileUrl: String
        get() {
            // The auth query is appended with "&" when the plain URL already has a query, else "?".
            return if (requireAuth) {
                val separator = if (plainProfileImageUrl.contains('?')) '&' else '?'
                "$plainProfileImageUrl${separator}auth=${context.eKey}"
            } else {
                plainProfileImageUrl
            }
        }

    // Drops the "profile_images" path segment for images hosted on the known domains.
    val originalProfileUrl: String
        get() {
            // Returns before parsing, because URL("") would throw and log a warning.
            if (plainProfileImageUrl.isEmpty()) return ""
            try {
                // A malformed URL throws here, and the catch below logs it and returns an empty
                // string.
                val url = URL(plainProfileImageUrl)
                val protocol = url.protocol
                val host = url.host
                val path = url.path
                if (protocol.equals(
                        "https",
                        ignoreCase = true
                    ) || protocol.equals("http", ignoreCase = true)
                ) {
                    // Hosts are matched by substring, so subdomains such as api.sendbird.com also
                    // match.
                    val WHITE_LIST = listOf(
                        "sendbird.com",
                        "intoz.com",
                        "sendbirdtest.com"
                    )
                    for (domain in WHITE_LIST) {
                        if (host.contains(domain)) {
                            val pf = "profile_images/"
                            return if (path.contains(pf)) {
                                plainProfileImageUrl.replace(
                                    "/$pf", "/"
                                )
                            } else ""
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.w(e)
                return ""
            }
            return ""
        }

    /**
     * Stays null when the key is absent. toJson then writes the property as JSON null.
     */
    var isOnline = json.getBooleanOrNull(key = "is_online")

    var lastSeenAt = json.getLongOrDefault(key = "last_seen_at", defaultValue = 0L)

    var isActive = json.getBooleanOrDefault(key = "is_active", defaultValue = true)

    /**
     * profileUrl reads this on every access, so a later change through updateProperties alters the
     * URL it returns.
     */
    var requireAuth = json.getBooleanOrDefault(key = "require_auth_for_profile_image", defaultValue = false)

    /**
     * Runs after every property initializer above. The metadata is put into the still-empty map,
     * and preferredLanguages is set from the payload, or to null if the key is missing.
     */
    init {
        json.getJsonObjectOrNull(key = "metadata")?.toStringMap()?.let { _metaData.putAll(it) }
        parsePreferredLanguages(obj = json)
    }

    /**
     * Looks the key up in a fresh copy. Returns null when the key is absent.
     */
    fun getMetaData(key: String): String? {
        return metaData[key]
    }

    fun createMetaData(
        metaDataMap: Map<String, String>,
        handler: (Either<Map<String, String>, SendbirdException>) -> Unit = {}
    ) {
        val request = CreateUserMetaDataRequest(
            userId,
            metaDataMap
        )
        // The handler gets the map parsed from the server response, not metaDataMap. Its entries
        // overwrite matching local keys and leave all other keys in place.
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    val json = response.value
                    val newMetaData = json.toStringMap()
                    for (entry in newMetaData.entries) {
                        _metaData[entry.key] = entry.value
                    }
                    handler(Either.Left(newMetaData))
                }
                is Response.Failure -> {
                    handler(Either.Right(response.e))
                }
            }
        }
    }

    fun updateMetaData(
        metaDataMap: Map<String, String>,
        handler: (Either<Map<String, String>, SendbirdException>) -> Unit = {}
    ) {
        // The success path merges the same way as createMetaData: returned keys are overwritten
        // and keys not returned are kept.
        val request = UpdateUserMetaDataRequest(userId, metaDataMap, true)
        context.requestQueue.send(request) { result ->
            when (result) {
                is Response.Success -> {
                    val json = result.value
                    val newMetaData = json.toStringMap()
                    for (entry in newMetaData.entries) {
                        _metaData[entry.key] = entry.value
                    }
                    handler(Either.Left(newMetaData))
                }
                is Response.Failure -> {
                    handler(Either.Right(result.e))
                }
            }
        }
    }

    fun deleteMetaData(key: String, handler: (SendbirdException?) -> Unit = {}) {
        val request = DeleteUserMetaDataRequest(userId, key)
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    // Only the given key is removed, and only after the server reports success.
                    _metaData.remove(key)
                    handler(null)
                }
                is Response.Failure -> {
                    handler(response.e)
                }
            }
        }
    }

    fun deleteAllMetaData(handler: (SendbirdException?) -> Unit = {}) {
        val request = DeleteAllUserMetaDataRequest(userId)
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> {
                    // The local map is cleared only on success, so after a failure the old entries
                    // remain.
                    _metaData.clear()
                    handler(null)
                }
                is Response.Failure -> {
                    handler(response.e)
                }
            }
        }
    }

    /**
     * Each field changes only when its key is present with a non-null value. Other fields keep
     * their current values. Only the primary keys are read, never the name, image or guest_id
     * fallbacks, and userId never changes.
     */
    fun updateProperties(obj: JsonObject) {
        obj.getStringOrNull(key = "nickname")
            ?.let { this.nickname = it }
        obj.getStringOrNull(key = "profile_url")
            ?.let { this.plainProfileImageUrl = it }
        obj.getStringOrNull(key = "friend_discovery_key")
            ?.let { this.friendDiscoveryKey = it }
        obj.getStringOrNull(key = "friend_name")
            ?.let { this.friendName = it }
        obj.getBooleanOrNull(key = "is_online")
            ?.let { this.isOnline = it }
        obj.getLongOrNull(key = "last_seen_at")
            ?.let { this.lastSeenAt = it }
        obj.getBooleanOrNull(key = "is_active")
            ?.let { this.isActive = it }
        obj.getBooleanOrNull(key = "require_auth_for_profile_image")
            ?.let { this.requireAuth = it }
        // putAll merges, so metadata keys missing from this payload stay in the local map.
        obj.getJsonObjectOrNull(key = "metadata")
            ?.toStringMap()?.let { this._metaData.putAll(it) }
        // Unlike parsePreferredLanguages, an absent key here keeps the existing list.
        obj.getAsStringListOrNull(key = "preferred_languages")
            ?.let { this.preferredLanguages = it }
    }

    /**
     * Overwrites with null when the key is absent, which clears any earlier list.
     */
    internal fun parsePreferredLanguages(obj: JsonObject) {
        preferredLanguages = obj.getAsStringListOrNull(key = "preferred_languages")
    }

    /**
     * Writes the primary keys the constructor reads first, so passing the result back to the
     * constructor restores these fields. Null optional strings and a null language list are left
     * out.
     */
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("nickname", nickname)
            addProperty("profile_url", plainProfileImageUrl)
            addIfNonNull(key = "friend_discovery_key", value = friendDiscoveryKey)
            addIfNonNull(key = "friend_name", value = friendName)
            add("metadata", _metaData.toJsonObject())
            addProperty("last_seen_at", lastSeenAt)
            addProperty("is_active", isActive)
            addIfNonNull(
                key = "preferred_languages",
                value = preferredLanguages?.toJsonArray()
            )
            addProperty("require_auth_for_profile_image", requireAuth)
            // With isOnline null this writes a JSON null, not a missing key.
            addProperty("is_online", isOnline)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthUser

        // Only userId is compared, so two instances with different nicknames or metadata are
        // equal.
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from userId alone, which keeps hashCode consistent with equals.
        return HashUtils.generateHashCode(userId)
    }

    override fun toString(): String {
        // friendName is quoted even when null, so it prints as 'null'. Metadata is printed from a
        // snapshot copy.
        return "AuthUser(userId='$userId', nickname='$nickname', plainProfileImageUrl='$plainProfileImageUrl', " +
                "friendDiscoveryKey=$friendDiscoveryKey, friendName='$friendName', metaData=$metaData, " +
                "isOnline=$isOnline, lastSeenAt=$lastSeenAt, isActive=$isActive, preferredLanguages=$preferredLanguages, " +
                "requireAuth=$requireAuth)"
    }
}
