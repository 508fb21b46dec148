/*
 * Holds the signed-in user's state for the auth layer and applies each login result to the shared
 * SendbirdAuthContext, mirroring the user, connection config and app info into LocalCachePrefs
 * when local caching is on so they can be restored later. Incoming commands arrive through
 * onCommand: connection events reload or clear the changelog base timestamp, user-scoped prefs and
 * push state, while friend discoveries and unread counts are rebroadcast to registered
 * AuthUserEventHandler instances. Profile, block and unblock calls go straight to the context's
 * request queue. Friend and push operations are handed to lazily built FriendManager and
 * PushManager objects, and each call passes the current user read at that moment.
 */
package com.sendbird.android.auth.user

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.auth.AuthAppInfo
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.handler.AuthUserEventHandler
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.user.UpdateUserInfoMultipartRequest
import com.sendbird.android.auth.network.commands.api.user.UpdateUserInfoRequest
import com.sendbird.android.auth.network.commands.api.user.moderation.BlockUserRequest
import com.sendbird.android.auth.network.commands.api.user.moderation.UnblockUserRequest
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.internal.CurrentUserUpdateCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveUnreadCountCommand
import com.sendbird.android.auth.network.commands.ws.UserEventCommand
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.pref.LocalCachePrefs
import com.sendbird.android.auth.pref.UserLifecyclePrefs
import com.sendbird.android.auth.push.AuthPushTokenRegistrationStatus
import com.sendbird.android.auth.push.AuthPushTokenType
import com.sendbird.android.auth.result.DoNotDisturbResult
import com.sendbird.android.auth.result.FriendChangeLogsResult
import com.sendbird.android.auth.result.PushTokenResult
import com.sendbird.android.auth.result.SnoozePeriodResult
import com.sendbird.android.exception.SendbirdException

/**
 * Manages the current user: profile updates, blocking, friends and push settings.
 */
internal class CurrentUserManager internal constructor(
    val applicationContext: Context,
    internal val context: SendbirdAuthContext,
    val broadcaster: Broadcaster<AuthUserEventHandler> = Broadcaster(),
    private val commandListener: CommandListener
) : Publisher<AuthUserEventHandler> by broadcaster,
    UserCacheDelegate,
    CommandListener {

    /**
     * Built only on the first friend call; it keeps no user of its own, since every call below
     * passes currentUser as it is at call time.
     */
    private val friendManager by lazy { FriendManager(context) }
    /**
     * Built on first use, which can also be a read of pendingPushToken, a logout command or
     * saveLoginInfo, not only an explicit push call.
     */
    private val pushManager by lazy { PushManager(applicationContext, context) }

    /**
     * Reads through to the context on every access, so a user set by saveLoginInfo or
     * setUserInfoFromCache is visible here at once.
     */
    val currentUser: AuthUser? get() = context.currentUser
    val pendingPushToken get() = pushManager.pendingPushToken

    /**
     * One instance for the manager's lifetime: ReceiveUnreadCountCommand updates it in place and
     * logout resets it with init(), so handlers always receive this same object.
     */
    val unreadMessageCount = AuthUnreadMessageCount()

    /**
     * Commands that match none of the branches below are ignored.
     */
    override fun onCommand(command: Command) {
        Logger.dev("onCommand(command: $command)")
        when (command) {
            is ConnectionCommand -> handleConnectionCommand(command)
            is UserEventCommand -> if (command.userEvent.category == UserEventCategory.FRIEND_DISCOVERED) {
                (command.userEvent.friendDiscoveries)
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        // Only FRIEND_DISCOVERED events reach handlers, and only when the
                        // discovery list is non-empty; an empty list is dropped without a
                        // broadcast.
                        broadcaster.broadcast { onFriendsDiscovered(it) }
                    }
            }
            is ReceiveUnreadCountCommand -> if (unreadMessageCount.update(command.json)) {
                // Broadcasts only when update reports true. Each handler then gets both callback
                // forms: the whole count object, then the group-channel count with the custom-type
                // map.
                broadcaster.broadcast {
                    onTotalUnreadMessageCountChanged(unreadMessageCount)
                    onTotalUnreadMessageCountChanged(
                        unreadMessageCount.groupChannelCount,
                        unreadMessageCount.customTypeUnreadCountMap
                    )
                }
            }
        }
    }

    /**
     * Authenticating and reconnecting both reload the changelog base from prefs; every other
     * connection command except logout is ignored.
     */
    private fun handleConnectionCommand(command: ConnectionCommand) {
        when (command) {
            is AuthenticatingCommand, is ReconnectingCommand -> initChangelogsBaseTs()

            is LogoutCommand -> {
                // Logout clears the user lifecycle prefs, zeroes the unread counts and then lets
                // the push manager drop its state, in that order.
                UserLifecyclePrefs.clearAll()
                unreadMessageCount.init()
                pushManager.onLogout()
            }
            else -> Unit
        }
    }

    /**
     * With nothing stored, the base becomes Long.MAX_VALUE, so the first positive connection time
     * passed to setChangelogBaseTsIfSmaller replaces it.
     */
    private fun initChangelogsBaseTs() {
        val changelogBaseTs = LocalCachePrefs.getLong("KEY_CHANGELOG_BASE_TS")

        context.changelogBaseTs = changelogBaseTs ?: Long.MAX_VALUE
    }

    /**
     * Keeps the base as the smallest positive connection time seen. Example: base Long.MAX_VALUE
     * with connectedAt 1000 stores 1000 in the context and prefs; a later 2000 changes nothing and
     * skips the write; 0 or a negative value is ignored. The write does not check useLocalCache.
     */
    private fun setChangelogBaseTsIfSmaller(connectedAt: Long) {
        val changelogBaseTs = if (connectedAt > 0 && connectedAt < context.changelogBaseTs) {
            context.changelogBaseTs = connectedAt
            connectedAt
        } else {
            return
        }
        LocalCachePrefs.putLong("KEY_CHANGELOG_BASE_TS", changelogBaseTs)
    }

    /**
     * Updates the existing user object in place, then forwards CurrentUserUpdateCommand to the
     * injected listener. With no current user, nothing is updated or forwarded.
     */
    private fun updateCurrentUser(responseJson: JsonObject) {
        val currentUser = currentUser
                ?.apply {
                    updateProperties(responseJson)
                    parsePreferredLanguages(responseJson)
                }
                ?: return

        commandListener.onCommand(CurrentUserUpdateCommand(currentUser, responseJson))
    }

    /**
     * Either lets callers pass a plain or a multipart request; both are PutRequest and are sent
     * the same way.
     */
    fun updateCurrentUserInfo(
        request: Either<UpdateUserInfoRequest, UpdateUserInfoMultipartRequest>,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        val putRequest: PutRequest = when (request) {
            is Either.Left -> request.value
            is Either.Right -> request.value
        }
        // On success, the current user is updated before the handler gets null. On failure, the
        // handler gets the exception. Other response kinds reach neither branch.
        context.requestQueue.send(putRequest) { response ->
            if (response is Response.Success) {
                updateCurrentUser(response.value)
                handler?.invoke(null)
            } else if (response is Response.Failure) {
                handler?.invoke(response.e)
            }
        }
    }

    fun updateCurrentUserInfo(
        preferredLanguages: List<String>,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        // Only preferred languages are sent; the first two arguments are null. The user id is null
        // when no user is set.
        UpdateUserInfoRequest(null, null, preferredLanguages, currentUser?.userId).also {
            context.requestQueue.send(it) { response ->
                if (response is Response.Success) {
                    updateCurrentUser(response.value)
                    handler?.invoke(null)
                } else if (response is Response.Failure) {
                    handler?.invoke(response.e)
                }
            }
        }
    }

    fun blockUser(userIdToBlock: String, handler: ((Either<AuthUser, SendbirdException>) -> Unit)?) {
        context.requestQueue.send(BlockUserRequest(userIdToBlock, currentUser?.userId)) { response ->
            if (response is Response.Success) {
                // The response JSON becomes a new AuthUser for the blocked user, passed as Left; a
                // failure is passed as Right.
                val user = AuthUser(context, response.value)
                handler?.invoke(Either.Left(user))
            } else if (response is Response.Failure) {
                handler?.invoke(Either.Right(response.e))
            }
        }
    }

    fun unblockUser(blockedUserId: String, handler: ((SendbirdException?) -> Unit)?) {
        context.requestQueue.send(UnblockUserRequest(blockedUserId, currentUser?.userId)) { response ->
            if (response is Response.Success) {
                // Success is reported as a null exception, matching the other void-style handlers
                // here.
                handler?.invoke(null)
            } else if (response is Response.Failure) {
                handler?.invoke(response.e)
            }
        }
    }

    /**
     * Store vs. retrieve from cache
     */

    override fun saveLoginInfo(loginInfo: LoginInfo) {
        // Sets the user first, then merges the login JSON into the connection config. Existing app
        // info is updated in place; when there is none, the login's app info is installed. A null
        // eKey becomes an empty string.
        context.currentUser = loginInfo.user
        context.connectionConfig.upsert(loginInfo.json)
        val newAppInfo = context.appInfo?.apply { upsert(loginInfo.json) }
            ?: loginInfo.appInfo.also { context.appInfo = it }
        context.eKey = loginInfo.eKey.orEmpty()

        // Persisted only with local caching on. The app info written is newAppInfo, from whichever
        // branch above produced it.
        if (context.useLocalCache) {
            LocalCachePrefs.putString("KEY_CURRENT_USER", loginInfo.user.toJson().toString())
            LocalCachePrefs.putString("KEY_CONNECTION_CONFIG", context.connectionConfig.toJson().toString())
            LocalCachePrefs.putString("KEY_CURRENT_APP_INFO", newAppInfo.json.toString())
        }

        // Runs after the upsert, so lastConnectedAt is the value from this login.
        setChangelogBaseTsIfSmaller(context.connectionConfig.lastConnectedAt)

        // The push manager is told about the login last, after user, config and app info are set.
        pushManager.onLoginInfoReceived(loginInfo)
    }

    /**
     * Returns null when caching is off, the key is missing, the stored string is empty, or the
     * parsed value is not a JSON object; the inner return exits the whole function.
     * JsonParser.parseString throws on malformed text, and nothing here catches it.
     */
    fun userFromCache(): AuthUser? {
        Logger.dev("userFromCache: useCaching: ${context.useLocalCache}")
        if (!context.useLocalCache) return null

        return LocalCachePrefs.getString("KEY_CURRENT_USER")
            ?.let { jsonString ->
                if (jsonString.isEmpty()) return@let null
                JsonParser.parseString(jsonString).let {
                    if (it !is JsonObject) {
                        Logger.w("Saved user is not in json object form.")
                        return null
                    }
                    it
                }
            }
            ?.let { AuthUser(context, it) }
    }

    /**
     * Returns false with the context unchanged when no cached user exists. Otherwise currentUser
     * is set before app info is parsed, so a later false leaves that user in place.
     */
    override fun setUserInfoFromCache(): Boolean {
        Logger.dev("setUserInfoFromCache: useCaching: ${context.useLocalCache}")
        val user = userFromCache() ?: return false
        context.currentUser = user

        // An empty stored string counts as missing, and the current app info is then left as it
        // is.
        val appInfo = LocalCachePrefs.getString("KEY_CURRENT_APP_INFO")?.let {
            if (it.isEmpty()) return@let null
            it
        }

        if (appInfo != null) {
            // asJsonObject throws when the stored value is not an object; the catch turns this,
            // and any parse error, into false.
            try {
                context.appInfo = AuthAppInfo(JsonParser.parseString(appInfo).asJsonObject)
            } catch (e: Exception) {
                return false
            }
        }

        // A missing or empty connection config leaves the current one unchanged and still yields
        // true; parse errors here are not caught.
        LocalCachePrefs.getString("KEY_CONNECTION_CONFIG")
            ?.let { jsonString ->
                if (jsonString.isEmpty()) return@let null
                ConnectionConfig(JsonParser.parseString(jsonString))
            }
            ?.let {
                context.connectionConfig = it
            }

        return true
    }

    /**
     * Request specific
     */

    fun getFriendChangeLogsByToken(
        token: String?,
        handler: ((Either<FriendChangeLogsResult, SendbirdException>) -> Unit)?
    ) {
        // The friend methods all delegate, passing the possibly null currentUser; the handler is
        // given straight to FriendManager.
        friendManager.getFriendChangeLogsByToken(currentUser, token, handler)
    }

    fun addFriends(userIds: List<String>, handler: ((Either<List<AuthUser>, SendbirdException>) -> Unit)?) {
        friendManager.addFriends(currentUser, userIds, handler)
    }

    fun deleteFriends(userIds: List<String>, handler: ((SendbirdException?) -> Unit)?) {
        friendManager.deleteFriends(currentUser, userIds, handler)
    }

    fun deleteFriend(userId: String, handler: ((SendbirdException?) -> Unit)?) {
        friendManager.deleteFriend(currentUser, userId, handler)
    }

    fun uploadFriendDiscoveries(discoveryMap: Map<String, String>, handler: ((SendbirdException?) -> Unit)?) {
        friendManager.uploadFriendDiscoveries(currentUser, discoveryMap, handler)
    }

    fun deleteFriendDiscovery(discoveryKey: String, handler: ((SendbirdException?) -> Unit)?) {
        friendManager.deleteFriendDiscovery(currentUser, discoveryKey, handler)
    }

    fun deleteFriendDiscoveries(discoveryKeys: List<String>, handler: ((SendbirdException?) -> Unit)?) {
        friendManager.deleteFriendDiscoveries(currentUser, discoveryKeys, handler)
    }

    fun getAllowFriendDiscovery(handler: ((Either<Boolean, SendbirdException>) -> Unit)?) {
        friendManager.getAllowFriendDiscovery(currentUser, handler)
    }

    fun allowFriendDiscovery(allow: Boolean, handler: ((SendbirdException?) -> Unit)?) {
        friendManager.allowFriendDiscovery(currentUser, allow, handler)
    }

    /**
     * The push methods all delegate to PushManager, passing currentUser along with the caller's
     * arguments and handler unchanged.
     */
    fun registerPushToken(
        type: AuthPushTokenType,
        token: String,
        unique: Boolean,
        alwaysPushOn: Boolean,
        isInternal: Boolean,
        handler: ((AuthPushTokenRegistrationStatus?, SendbirdException?) -> Unit)?
    ) = pushManager.registerPushToken(currentUser, type, token, unique, alwaysPushOn, isInternal, handler)

    fun unregisterPushToken(
        type: AuthPushTokenType,
        token: String,
        handler: ((SendbirdException?) -> Unit)?
    ) = pushManager.unregisterPushToken(currentUser, type, token, handler)

    fun unregisterAllPushTokens(handler: ((SendbirdException?) -> Unit)?) {
        pushManager.unregisterAllPushTokens(currentUser, handler)
    }

    fun getMyPushTokensByToken(
        token: String?,
        type: AuthPushTokenType,
        handler: ((Either<PushTokenResult, SendbirdException?>) -> Unit)?
    ) = pushManager.getMyPushTokensByToken(currentUser, token, type, handler)

    fun getDoNotDisturb(handler: ((Either<DoNotDisturbResult, SendbirdException?>) -> Unit)?) {
        pushManager.getDoNotDisturb(currentUser, handler)
    }

    fun setDoNotDisturb(
        doNotDisturbOn: Boolean,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        timezone: String,
        handler: ((SendbirdException?) -> Unit)?
    ) = pushManager.setDoNotDisturb(
        currentUser,
        doNotDisturbOn,
        startHour,
        startMin,
        endHour,
        endMin,
        timezone,
        handler
    )

    fun getSnoozePeriod(handler: ((Either<SnoozePeriodResult, SendbirdException?>) -> Unit)?) =
        pushManager.getSnoozePeriod(currentUser, handler)

    fun setSnoozePeriod(snoozeOn: Boolean, startTs: Long, endTs: Long, handler: ((SendbirdException?) -> Unit)?) =
        pushManager.setSnoozePeriod(currentUser, snoozeOn, startTs, endTs, handler)

    fun getPushTriggerOption(handler: ((Either<String, SendbirdException?>) -> Unit)?) =
        pushManager.getPushTriggerOption(currentUser, handler)

    fun setPushTriggerOption(pushTriggerOption: String, handler: ((SendbirdException?) -> Unit)?) =
        pushManager.setPushTriggerOption(currentUser, pushTriggerOption, handler)

    fun getPushTemplate(handler: ((Either<String, SendbirdException?>) -> Unit)?) =
        pushManager.getPushTemplate(currentUser, handler)

    fun setPushTemplate(templateName: String, handler: ((SendbirdException?) -> Unit)?) =
        pushManager.setPushTemplate(currentUser, templateName, handler)

    fun getPushSound(handler: ((Either<String, SendbirdException?>) -> Unit)?) =
        pushManager.getPushSound(currentUser, handler)

    fun setPushSound(sound: String, handler: ((SendbirdException?) -> Unit)?) =
        pushManager.setPushSound(currentUser, sound, handler)
}
