// Stand-in for the Sendbird Chat SDK (not served): reads the current user's push trigger option setting.
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class GetPushTriggerOptionRequest(override val currentUserId: String?) : GetRequest {
    override val url: String = String.format(AuthApi.USERS_USERID_PUSHPREFERENCE.publicUrl(), currentUserId?.urlEncodeUtf8())
}
