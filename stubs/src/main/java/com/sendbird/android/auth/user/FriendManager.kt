// Stand-in for the Sendbird Chat SDK (not served): the current user's friends: list changes since a token, add and delete friends, friend discoveries and whether the user may be discovered.
package com.sendbird.android.auth.user

import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.auth.network.commands.api.user.friends.AddFriendsRequest
import com.sendbird.android.auth.network.commands.api.user.friends.DeleteFriendDiscoveriesRequest
import com.sendbird.android.auth.network.commands.api.user.friends.DeleteFriendDiscoveryRequest
import com.sendbird.android.auth.network.commands.api.user.friends.DeleteFriendRequest
import com.sendbird.android.auth.network.commands.api.user.friends.DeleteFriendsRequest
import com.sendbird.android.auth.network.commands.api.user.friends.UpdateAllowFriendDiscoveryRequest
import com.sendbird.android.auth.network.commands.api.user.friends.UploadFriendDiscoveriesRequest
import com.sendbird.android.auth.result.FriendChangeLogsResult
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException

internal class FriendManager(private val context: SendbirdAuthContext) {

    private class GetFriendChangeLogsRequest(token: String?, override val currentUserId: String?) : GetRequest {
        override val url: String =
            String.format(AuthApi.USERS_USERID_FRIENDS_CHANGELOGS.publicUrl(), currentUserId?.urlEncodeUtf8())
        override val params: Map<String, String>? = token?.let { mapOf("token" to it) }
    }

    private class GetAllowFriendDiscoveryRequest(override val currentUserId: String?) : GetRequest {
        override val url: String =
            String.format(AuthApi.USERS_USERID_ALLOW_FRIEND_DISCOVERY.publicUrl(), currentUserId?.urlEncodeUtf8())
    }

    private fun users(json: JsonObject, key: String): List<AuthUser> =
        json.getAsJsonObjectListOrNull(key).orEmpty().map { AuthUser(context, it) }

    /** Sends the request and answers with the value read from the answer, or with the error. */
    private fun <T> request(
        currentUser: AuthUser?,
        request: ApiRequest,
        handler: ((Either<T, SendbirdException>) -> Unit)?,
        read: (JsonObject) -> T,
    ) {
        if (currentUser == null) {
            handler?.invoke(Either.Right(SendbirdConnectionRequiredException("currentUser is not set.")))
            return
        }
        context.requestQueue.send(request) { response ->
            when (response) {
                is Response.Success -> handler?.invoke(Either.Left(read(response.value)))
                is Response.Failure -> handler?.invoke(Either.Right(response.e))
            }
        }
    }

    private fun request(currentUser: AuthUser?, request: ApiRequest, handler: ((SendbirdException?) -> Unit)?) =
        request<Unit>(currentUser, request, { handler?.invoke((it as? Either.Right)?.value) }) { }

    fun getFriendChangeLogsByToken(
        currentUser: AuthUser?,
        token: String?,
        handler: ((Either<FriendChangeLogsResult, SendbirdException>) -> Unit)?,
    ) = request(currentUser, GetFriendChangeLogsRequest(token, currentUser?.userId), handler) { json ->
        FriendChangeLogsResult(
            users(json, "updated_users"),
            json.getAsStringListOrNull("deleted_user_ids").orEmpty(),
            json.getBooleanOrDefault("has_more", false),
            json.getStringOrNull("next"),
        )
    }

    fun addFriends(currentUser: AuthUser?, userIds: List<String>, handler: ((Either<List<AuthUser>, SendbirdException>) -> Unit)?) =
        request(currentUser, AddFriendsRequest(userIds, currentUser?.userId), handler) { json -> users(json, "users") }

    fun deleteFriends(currentUser: AuthUser?, userIds: List<String>, handler: ((SendbirdException?) -> Unit)?) =
        request(currentUser, DeleteFriendsRequest(userIds, currentUser?.userId), handler)

    fun deleteFriend(currentUser: AuthUser?, userId: String, handler: ((SendbirdException?) -> Unit)?) =
        request(currentUser, DeleteFriendRequest(userId, currentUser?.userId), handler)

    fun uploadFriendDiscoveries(currentUser: AuthUser?, discoveryMap: Map<String, String>, handler: ((SendbirdException?) -> Unit)?) =
        request(currentUser, UploadFriendDiscoveriesRequest(discoveryMap, currentUser?.userId), handler)

    fun deleteFriendDiscovery(currentUser: AuthUser?, discoveryKey: String, handler: ((SendbirdException?) -> Unit)?) =
        request(currentUser, DeleteFriendDiscoveryRequest(discoveryKey, currentUser?.userId), handler)

    fun deleteFriendDiscoveries(currentUser: AuthUser?, discoveryKeys: List<String>, handler: ((SendbirdException?) -> Unit)?) =
        request(currentUser, DeleteFriendDiscoveriesRequest(discoveryKeys, currentUser?.userId), handler)

    fun getAllowFriendDiscovery(currentUser: AuthUser?, handler: ((Either<Boolean, SendbirdException>) -> Unit)?) =
        request(currentUser, GetAllowFriendDiscoveryRequest(currentUser?.userId), handler) { json ->
            json.getBooleanOrDefault("allow_friend_discovery", false)
        }

    fun allowFriendDiscovery(currentUser: AuthUser?, allow: Boolean, handler: ((SendbirdException?) -> Unit)?) =
        request(currentUser, UpdateAllowFriendDiscoveryRequest(allow, currentUser?.userId), handler)
}
