/*
 * Builds a PUT to the current user's resource whose JSON body carries the nickname, profile URL
 * and preferred languages that were passed in.
 */
package com.sendbird.android.auth.network.commands.api.user

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class UpdateUserInfoRequest(
        val nickname: String?,
        val profileUrl: String?,
        val preferredLanguages: List<String>?,
        override val currentUserId: String?
) : PutRequest {
    /**
     * The URL is fixed at construction: the user ID is URL-encoded and put into the path template,
     * and a null ID is passed to String.format as null.
     */
    override val url = String.format(AuthApi.USERS_USERID.publicUrl(), currentUserId?.urlEncodeUtf8())
    override val requestBody: RequestBody
        get() {
            // A new JSON object is built on each access; every field goes through addIfNonNull, so
            // absent arguments are kept out of the body.
            val body = JsonObject()
            body.addIfNonNull("nickname", nickname)
            body.addIfNonNull("profile_url", profileUrl)
            body.addIfNonNull("preferred_languages", preferredLanguages)
            return body.toRequestBody()
        }
}
