/*
 * Describes a user who reacted to a message, with a nickname and profile image that can be
 * refreshed from a cached user. Its JSON is a one-entry object keyed by userId. The companion's
 * byte serializer reads the first entry back through create, wiring an eKey provider from the
 * current chat context. profileUrl appends an auth query parameter from that provider when the
 * image requires authentication.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonObjectOrNull
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.di.EKeyProvider
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.user.User

/**
 * Represents the user that reacted to a message.
 *
 * @property userId It specifies the user identifier of this reaction user.
 * @property nickname It specifies the user nickname of this reaction user.
 * @property plainProfileImageUrl It specifies the user profile url of this reaction user.
 */
public class ReactedUserInfo internal constructor(
    public val userId: String,
    private val eKeyProvider: EKeyProvider,
    nickname: String = "",
    plainProfileImageUrl: String = "",
    internal val requireAuth: Boolean = false
) {
    /**
     * The setters are private, so updateProperties is the only way to change these values after
     * construction.
     */
    public var nickname: String = nickname
        private set
    public var plainProfileImageUrl: String = plainProfileImageUrl
        private set

    // appends the auth key when the profile image requires authentication
    public val profileUrl: String
        get() = if (requireAuth) "$plainProfileImageUrl${if ('?' in plainProfileImageUrl) '&' else '?'}auth=${eKeyProvider.provide()}" else plainProfileImageUrl

    /**
     * Equality and hashCode use userId alone, so two infos for the same user with different
     * nicknames or URLs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactedUserInfo) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(userId)
    }

    /**
     * For userId "u1" this yields {"u1": {"nickname": ..., "profile_url": ...,
     * "require_auth_for_profile_image": ...}}, the shape the serializer's fromJson expects.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("nickname", nickname)
            // Stores the plain URL, not profileUrl, so no auth value ends up in the JSON.
            it.addProperty("profile_url", plainProfileImageUrl)
            it.addProperty(
                "require_auth_for_profile_image",
                requireAuth
            )
        }.let {
            JsonObject().apply { add(userId, it) }
        }
    }

    override fun toString(): String {
        return "ReactedUserInfo(userId='$userId', nickname='$nickname', plainProfileImageUrl='$plainProfileImageUrl', requireAuth=$requireAuth)"
    }

    /**
     * Does nothing for a user with a different userId. Otherwise it takes the nickname and plain
     * profile URL when they differ; requireAuth is left unchanged.
     */
    internal fun updateProperties(cachedUser: User) {
        if (userId != cachedUser.userId) return
        if (nickname != cachedUser.nickname) {
            nickname = cachedUser.nickname
        }
        if (plainProfileImageUrl != cachedUser.plainProfileImageUrl) {
            plainProfileImageUrl = cachedUser.plainProfileImageUrl
        }
    }

    public companion object {
        private val serializer = object : ByteSerializer<ReactedUserInfo>() {
            override fun fromJson(jsonObject: JsonObject): ReactedUserInfo? {
                val chatMain = SendbirdChat.sendbirdChatMain(false)
                // An empty object yields null; entries after the first are ignored.
                val entry = jsonObject.entrySet().firstOrNull() ?: return null
                // The provider reads eKey from the context each time it is called, not once at
                // deserialization.
                return create(
                    entry.key,
                    entry.value.toJsonObjectOrNull(),
                    EKeyProvider { chatMain.context.eKey }
                )
            }

            override fun toJson(instance: ReactedUserInfo): JsonObject {
                return instance.toJson()
            }
        }

        /**
         * Constructs a [ReactedUserInfo] instance from [ByteArray].
         *
         * @param data The serialized data.
         * @return A new [ReactedUserInfo] instance.
         */
        @JvmStatic
        public fun buildFromSerializedData(data: ByteArray): ReactedUserInfo? {
            // May return null, for instance when the decoded JSON object has no entries.
            return serializer.deserialize(data)
        }

        /**
         * A null object or missing fields give empty strings and requireAuth false, so a bare
         * userId still yields an instance.
         */
        internal fun create(
            userId: String,
            jsonObject: JsonObject?,
            eKeyProvider: EKeyProvider,
        ): ReactedUserInfo {
            return ReactedUserInfo(
                userId = userId,
                nickname = jsonObject?.getStringOrNull("nickname") ?: "",
                plainProfileImageUrl = jsonObject?.getStringOrNull("profile_url") ?: "",
                requireAuth = jsonObject?.getBooleanOrNull("require_auth_for_profile_image")
                    ?: false,
                eKeyProvider = eKeyProvider
            )
        }
    }
}
