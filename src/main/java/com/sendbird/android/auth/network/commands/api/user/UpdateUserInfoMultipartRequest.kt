/*
 * Builds a PUT to the current user's resource that uploads a profile file as multipart data, with
 * the nickname passed as an extra form field.
 */
package com.sendbird.android.auth.network.commands.api.user

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.auth.util.toRequestBody
import okhttp3.RequestBody
import java.io.File

internal class UpdateUserInfoMultipartRequest(
        val nickname: String?,
        val profileFile: File,
        override val currentUserId: String?
) : PutRequest {
    /**
     * The URL is formatted once, when the request is created; a null currentUserId reaches
     * String.format as null.
     */
    override val url = String.format(AuthApi.USERS_USERID.publicUrl(), currentUserId?.urlEncodeUtf8())
    override val requestBody: RequestBody
        get() {
            val params = HashMap<String, String>()
            params.putIfNonNull("nickname", nickname)

            // The params map is rebuilt on each access and sent next to the file, whose part is
            // named profile_file.
            return profileFile.toRequestBody(params, "profile_file")
        }
}
