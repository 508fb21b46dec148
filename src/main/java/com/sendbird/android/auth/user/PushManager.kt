/*
 * Handles a user's push-notification setup: registering and unregistering device push tokens, and
 * reading or writing push preferences (sound, template, trigger option, do-not-disturb, snooze)
 * through the context's request queue. A local per-type device-token cache in
 * DeviceTokenCachePrefs lets repeated non-unique registrations skip the network. The cache is used
 * only when the app's attributesInUse contains "sdk_device_token_cache", and it is kept in step
 * with the server through a deviceTokenLastDeletedAt timestamp. The last registered token and its
 * device info are saved in UserLifecyclePrefs, so that after each login onLoginInfoReceived can
 * resend fresh device info for that token. Most handlers receive either a value in Either.Left or
 * an exception in Either.Right.
 */
package com.sendbird.android.auth.user

import android.content.Context
import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsStringList
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.api.user.pushpreference.GetDoNotDisturbRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.GetPushSoundRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.GetPushTemplateRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.GetPushTriggerOptionRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.GetSnoozePeriodRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.SetDoNotDisturbRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.SetPushSoundRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.SetPushTemplateRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.SetPushTriggerOptionRequest
import com.sendbird.android.auth.network.commands.api.user.pushpreference.SetSnoozePeriodRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.GetMyPushTokensRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.RegisterPushTokenRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.UnregisterAllPushTokenRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.UnregisterPushTokenRequest
import com.sendbird.android.auth.network.commands.api.user.pushtoken.UpdateDevicePushInfoRequest
import com.sendbird.android.auth.pref.DeviceTokenCachePrefs
import com.sendbird.android.auth.pref.UserLifecyclePrefs
import com.sendbird.android.auth.push.AuthPushTokenRegistrationStatus
import com.sendbird.android.auth.push.AuthPushTokenType
import com.sendbird.android.auth.result.DoNotDisturbResult
import com.sendbird.android.auth.result.PushTokenResult
import com.sendbird.android.auth.result.SnoozePeriodResult
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException

internal class PushManager(
    val applicationContext: Context,
    private val context: SendbirdAuthContext
) {
    /**
     * Device info last accepted by the server, restored from UserLifecyclePrefs in init; it stays
     * null until a registration or device-info update succeeds, and it is reset on logout.
     */
    private var pushDeviceInfo: PushDeviceInfo? = null
    /**
     * Token passed to registerPushToken while no user was logged in; it is cleared when a
     * registration succeeds or on logout.
     */
    var pendingPushToken: String? = null

    /**
     * Created on first use, so building a PushManager does not open the token cache until a method
     * needs it.
     */
    val deviceTokenCachePrefs: DeviceTokenCachePrefs by lazy { DeviceTokenCachePrefs(applicationContext) }

    init {
        // Reads the JSON saved by a successful registration or device-info update; when nothing
        // was saved, pushDeviceInfo stays null.
        val prefJson = UserLifecyclePrefs.getString("KEY_PUSH_DEVICE_INFO")
        Logger.dev("device info: $prefJson")
        pushDeviceInfo = prefJson?.let { GsonHolder.gson.fromJson(it, PushDeviceInfo::class.java) }
    }

    /**
     * Call after login: first syncs the token cache with the server's deletion timestamp, then
     * resends device info for the saved token if the stored info differs from a fresh
     * PushDeviceInfo.
     */
    fun onLoginInfoReceived(loginInfo: LoginInfo) {
        val isCacheAllowed = isDeviceTokenCacheAllowed(loginInfo.appInfo.attributesInUse)
        if (isCacheAllowed) {
            val currentDeviceTokenLastDeletedAt = deviceTokenCachePrefs.deviceTokenLastDeletedAt

            // The server's timestamp being newer means tokens were deleted elsewhere since this
            // cache was filled. For example, server 2000 and local 1500: every cached token is
            // dropped and 2000 is stored. With equal values the cache is kept.
            if (loginInfo.deviceTokenLastDeletedAt > currentDeviceTokenLastDeletedAt) {
                deviceTokenCachePrefs.removeAllDeviceTokens()
                deviceTokenCachePrefs.deviceTokenLastDeletedAt = loginInfo.deviceTokenLastDeletedAt
            }
        } else {
            // With caching switched off for the app, any leftover cache is wiped so a later
            // enablement cannot start from stale tokens.
            deviceTokenCachePrefs.clearAll()
        }

        val emptyPushDeviceInfo = PushDeviceInfo()
        // Relies on PushDeviceInfo equality; a null pushDeviceInfo never equals the fresh
        // instance, so a user with no stored info also triggers an update (which still needs saved
        // push data to send anything).
        if (pushDeviceInfo != emptyPushDeviceInfo) {
            updateDevicePushInfo(emptyPushDeviceInfo)
        }
    }

    /**
     * Clears the in-memory push state and the whole token cache, so the next user starts with no
     * cached tokens.
     */
    fun onLogout() {
        pushDeviceInfo = null
        pendingPushToken = null

        deviceTokenCachePrefs.clearAll()
    }

    /**
     * Gives false when the context has no appInfo or no attribute list, so caching stays off until
     * login info is present.
     */
    private fun isDeviceTokenCacheAllowed(context: SendbirdAuthContext): Boolean =
        context.appInfo?.attributesInUse?.let(::isDeviceTokenCacheAllowed) ?: false

    private fun isDeviceTokenCacheAllowed(attributesInUse: List<String>): Boolean =
        attributesInUse.contains("sdk_device_token_cache")

    /**
     * Without a user, no request is made: the token is kept in pendingPushToken and the handler
     * gets PENDING. Otherwise the work runs on a new single-thread executor, so the handler may be
     * called on that thread or from the request queue's callback.
     */
    fun registerPushToken(
        currentUser: AuthUser?,
        type: AuthPushTokenType,
        token: String,
        unique: Boolean,
        alwaysPushOn: Boolean,
        isInternal: Boolean,
        handler: ((AuthPushTokenRegistrationStatus, SendbirdException?) -> Unit)?
    ) {
        if (currentUser == null) {
            pendingPushToken = token
            handler?.invoke(AuthPushTokenRegistrationStatus.PENDING, null)
            return
        }

        NamedExecutors.newSingleThreadExecutor("pm_rPT").apply {
            submitIfEnabled {
                // Only a non-unique registration may short-cut. A unique one must reach the server
                // because it also removes the user's other tokens.
                if (isDeviceTokenCacheAllowed(context) && !unique) {
                    val isExistingToken = deviceTokenCachePrefs.getDeviceTokens(type)
                        .contains(token)

                    // A token already in the cache for this type counts as registered: SUCCESS is
                    // reported with no request and nothing else is changed.
                    if (isExistingToken) {
                        handler?.invoke(AuthPushTokenRegistrationStatus.SUCCESS, null)
                        return@submitIfEnabled
                    }
                }

                // A fresh PushDeviceInfo is sent with the token and becomes the stored info only
                // if the server accepts it.
                val pushDeviceInfo = PushDeviceInfo()
                val command = RegisterPushTokenRequest(
                    type,
                    token,
                    unique,
                    alwaysPushOn,
                    pushDeviceInfo,
                    isInternal,
                    currentUser.userId
                )
                context.requestQueue.send(command) { res ->
                    when (res) {
                        is Response.Success -> {
                            // Qualified so it assigns the manager's field rather than the local
                            // val of the same name declared above.
                            this@PushManager.pushDeviceInfo = pushDeviceInfo

                            // Both entries are persisted: KEY_PUSH_DATA (token and type value) is
                            // what updateDevicePushInfo needs to resend info, and
                            // KEY_PUSH_DEVICE_INFO is what init restores.
                            UserLifecyclePrefs.apply {
                                putString(
                                    "KEY_PUSH_DATA",
                                    GsonHolder.gson.toJson(PushData(token, type.value))
                                )
                                putString(
                                    "KEY_PUSH_DEVICE_INFO",
                                    GsonHolder.gson.toJson(pushDeviceInfo)
                                )
                            }

                            pendingPushToken = null

                            if (isDeviceTokenCacheAllowed(context)) {
                                // A unique registration replaced all of the user's tokens on the
                                // server, so the cache for every type is emptied before the new
                                // token is added. The server's deletion timestamp is stored first
                                // when the response carries one, so the next onLoginInfoReceived
                                // does not clear the cache again.
                                if (unique) {
                                    val newDeviceTokenLastDeletedAt =
                                        res.value.getLongOrNull("device_token_last_deleted_at")

                                    newDeviceTokenLastDeletedAt?.let { lastDeletedAt ->
                                        deviceTokenCachePrefs.deviceTokenLastDeletedAt = lastDeletedAt
                                    }

                                    deviceTokenCachePrefs.removeAllDeviceTokens()
                                }
                                // Recording the token lets a later non-unique registration of the
                                // same token and type return SUCCESS without a request.
                                deviceTokenCachePrefs.appendDeviceTokens(type, listOf(token))
                            }

                            handler?.invoke(AuthPushTokenRegistrationStatus.SUCCESS, null)
                        }
                        is Response.Failure -> {
                            // On failure pendingPushToken and the stored data are left as they
                            // were.
                            handler?.invoke(AuthPushTokenRegistrationStatus.ERROR, res.e)
                        }
                    }
                }
            }

            // Called right after the task is handed over, so the executor serves this one
            // registration only.
            shutdown()
        }
    }

    /**
     * Sends the request even when currentUser is null, passing a null user id to the request.
     */
    fun unregisterAllPushTokens(
        currentUser: AuthUser?,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        val command = UnregisterAllPushTokenRequest(currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res ->
                when (res) {
                    is Response.Success -> {
                        // The server removed every token, so on success the whole cache is
                        // emptied, and the deletion timestamp is adopted when the response
                        // includes it. With caching off the cache is not touched.
                        if (isDeviceTokenCacheAllowed(context)) {
                            val newDeviceTokenLastDeletedAt = res.value
                                .getLongOrNull("device_token_last_deleted_at")

                            newDeviceTokenLastDeletedAt?.let { lastDeletedAt ->
                                deviceTokenCachePrefs.deviceTokenLastDeletedAt = lastDeletedAt
                            }

                            deviceTokenCachePrefs.removeAllDeviceTokens()
                        }
                        handler?.invoke(null)
                    }
                    is Response.Failure -> {
                        handler?.invoke(res.e)
                    }
                }
            }
        )
    }

    /**
     * Removes one token of one type on the server. On success the cached copy of just that token
     * is dropped, so a later non-unique registration of it is sent to the server again.
     */
    fun unregisterPushToken(
        currentUser: AuthUser?,
        type: AuthPushTokenType,
        token: String,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        val command = UnregisterPushTokenRequest(
            type.value,
            token,
            currentUser?.userId
        )

        context.requestQueue.send(
            command,
            responseHandler = { res ->
                when (res) {
                    is Response.Success -> {
                        if (isDeviceTokenCacheAllowed(context)) {
                            val newDeviceTokenLastDeletedAt = res.value
                                .getLongOrNull("device_token_last_deleted_at")

                            newDeviceTokenLastDeletedAt?.let { lastDeletedAt ->
                                deviceTokenCachePrefs.deviceTokenLastDeletedAt = lastDeletedAt
                            }

                            deviceTokenCachePrefs.removeDeviceTokens(
                                type,
                                listOf(token)
                            )
                        }
                        handler?.invoke(null)
                    }
                    is Response.Failure -> {
                        handler?.invoke(res.e)
                    }
                }
            }
        )
    }

    /**
     * Asks for the user's tokens, optionally from a given token (nullable) for the given type; the
     * response is parsed by handleMyPushTokensResponse, which also feeds the cache.
     */
    fun getMyPushTokensByToken(
        currentUser: AuthUser?,
        token: String?,
        type: AuthPushTokenType,
        handler: ((Either<PushTokenResult, SendbirdException?>) -> Unit)?
    ) {
        val command = GetMyPushTokensRequest(token, type.value, currentUser?.userId)
        // Passes this manager because the companion handler needs the private cache check and
        // context.
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleMyPushTokensResponse(this, handler, res) }
        )
    }

    /**
     * A missing "push_sound" field yields an empty string, not an error.
     */
    fun getPushSound(
        currentUser: AuthUser?,
        handler: ((Either<String, SendbirdException?>) -> Unit)?
    ) {
        val command = GetPushSoundRequest(currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res ->
                when (res) {
                    is Response.Success -> {
                        handler?.invoke(
                            Either.Left(
                                res.value.getStringOrDefault(
                                    "push_sound",
                                    ""
                                )
                            )
                        )
                    }
                    is Response.Failure -> {
                        handler?.invoke(Either.Right(res.e))
                    }
                }
            }
        )
    }

    fun setPushSound(
        currentUser: AuthUser?,
        sound: String,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        val command = SetPushSoundRequest(sound, currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleSetPushSoundResponse(handler, res) }
        )
    }

    fun getPushTemplate(
        currentUser: AuthUser?,
        handler: ((Either<String, SendbirdException?>) -> Unit)?
    ) {
        val command = GetPushTemplateRequest(currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handlePushTemplateResponse(handler, res) }
        )
    }

    fun setPushTemplate(
        currentUser: AuthUser?,
        templateName: String,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        val command = SetPushTemplateRequest(templateName, currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleSetPushTemplateResponse(handler, res) }
        )
    }

    fun getPushTriggerOption(
        currentUser: AuthUser?,
        handler: ((Either<String, SendbirdException?>) -> Unit)?
    ) {
        val command = GetPushTriggerOptionRequest(currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handlePushTriggerOptionResponse(handler, res) }
        )
    }

    fun setPushTriggerOption(
        currentUser: AuthUser?,
        pushTriggerOption: String,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        val command = SetPushTriggerOptionRequest(pushTriggerOption, currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res ->
                when (res) {
                    is Response.Success -> handler?.invoke(null)
                    is Response.Failure -> handler?.invoke(res.e)
                }
            }
        )
    }

    fun getDoNotDisturb(
        currentUser: AuthUser?,
        handler: ((Either<DoNotDisturbResult, SendbirdException?>) -> Unit)?
    ) {
        val command = GetDoNotDisturbRequest(currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleDoNotDisturbResponse(handler, res) }
        )
    }

    /**
     * Checks the four time parts before any request. For example, startHour 24 or endMin 60 logs a
     * warning, hands the handler a SendbirdInvalidArgumentsException, and returns. The timezone
     * string is not checked.
     */
    fun setDoNotDisturb(
        currentUser: AuthUser?,
        doNotDisturbOn: Boolean,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int,
        timezone: String,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        // Inclusive bounds: hours 0..23 and minutes 0..59, so 23:59 is accepted.
        if (startHour !in 0..23 || startMin !in 0..59 || endHour !in 0..23 || endMin !in 0..59) {
            Logger.w(
                "Invalid arguments. Please double check the time " +
                    "value. start=($startHour:$startMin), end=($endHour:$endMin)"
            )
            handler?.invoke(
                SendbirdInvalidArgumentsException(
                    "Please double check the time " +
                        "value. start=($startHour:$startMin), end=($endHour:$endMin)"
                )
            )
            return
        }

        val command = SetDoNotDisturbRequest(
            doNotDisturbOn,
            startHour,
            startMin,
            endHour,
            endMin,
            timezone,
            currentUser?.userId
        )
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleSetDoNotDisturbResponse(handler, res) }
        )
    }

    fun getSnoozePeriod(
        currentUser: AuthUser?,
        handler: ((Either<SnoozePeriodResult, SendbirdException?>) -> Unit)?
    ) {
        val command = GetSnoozePeriodRequest(currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleSnoozePeriodResponse(handler, res) }
        )
    }

    /**
     * The period must be non-empty. startTs 100 with endTs 100 (or 90) is rejected with
     * SendbirdInvalidArgumentsException and no request, while 100 to 101 is sent.
     */
    fun setSnoozePeriod(
        currentUser: AuthUser?,
        snoozeOn: Boolean,
        startTs: Long,
        endTs: Long,
        handler: ((SendbirdException?) -> Unit)?
    ) {
        if (startTs >= endTs) {
            Logger.w("Invalid arguments. startTs($startTs) is greater than or equal to the endTs($endTs)")
            handler?.invoke(
                SendbirdInvalidArgumentsException(
                    "startTs($startTs) is greater than or " +
                        "equal to the endTs($endTs)"
                )
            )
            return
        }

        val command = SetSnoozePeriodRequest(snoozeOn, startTs, endTs, currentUser?.userId)
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleSetSnoozePeriodResponse(handler, res) }
        )
    }

    /**
     * Resends device info for the token saved in KEY_PUSH_DATA. It returns silently when no
     * registration has ever been saved, so nothing is sent before the first successful
     * registerPushToken.
     */
    private fun updateDevicePushInfo(updatedPushDeviceInfo: PushDeviceInfo) {
        val currentDeviceInfo = pushDeviceInfo.toString()
        val nextDeviceInfo = updatedPushDeviceInfo.toString()
        // Reads the saved token and type rather than pendingPushToken, so a token never accepted
        // by the server is not used here.
        val pushData = UserLifecyclePrefs.getString("KEY_PUSH_DATA")
        Logger.d("updateDevicePushInfo. current: $currentDeviceInfo, updated: $nextDeviceInfo, pushData: $pushData")
        val data =
            pushData?.let { GsonHolder.gson.fromJson(it, PushData::class.java) }
                ?: return
        val command = UpdateDevicePushInfoRequest(
            data,
            updatedPushDeviceInfo,
            context.currentUser?.userId
        )
        // The new info is stored only in the success callback, so a failed update leaves the old
        // value, and the next onLoginInfoReceived sees a difference and tries again.
        context.requestQueue.send(
            command,
            responseHandler = { res -> handleUpdateDevicePushInfoResponse(this, updatedPushDeviceInfo, res) }
        )
    }

    /**
     * Response parsers kept outside instance scope; those that touch manager state take the
     * manager as an explicit argument.
     */
    companion object {
        /**
         * Maps the template response to its "name" field, or an empty string when that field is
         * missing.
         */
        private fun handlePushTemplateResponse(
            handler: ((Either<String, SendbirdException?>) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    handler?.invoke(
                        Either.Left(
                            res.value.getStringOrDefault(
                                "name",
                                ""
                            )
                        )
                    )
                }
                is Response.Failure -> {
                    handler?.invoke(Either.Right(res.e))
                }
            }
        }

        /**
         * Maps the trigger-option response to "push_trigger_option", giving an empty string when
         * the field is missing; setPushTriggerOption handles its own result inline rather than
         * through a parser here.
         */
        private fun handlePushTriggerOptionResponse(
            handler: ((Either<String, SendbirdException?>) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    handler?.invoke(
                        Either.Left(
                            res.value.getStringOrDefault(
                                "push_trigger_option",
                                ""
                            )
                        )
                    )
                }
                is Response.Failure -> {
                    handler?.invoke(Either.Right(res.e))
                }
            }
        }

        private fun handleSetPushSoundResponse(
            handler: ((SendbirdException?) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> handler?.invoke(null)
                is Response.Failure -> handler?.invoke(res.e)
            }
        }

        private fun handleSetPushTemplateResponse(
            handler: ((SendbirdException?) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> handler?.invoke(null)
                is Response.Failure -> handler?.invoke(res.e)
            }
        }

        /**
         * Builds a PushTokenResult from the response. The fetched tokens are appended to the cache
         * under the type the response reports, which may differ from the type that was requested.
         */
        private fun handleMyPushTokensResponse(
            manager: PushManager,
            handler: ((Either<PushTokenResult, SendbirdException?>) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    val jsonObject = res.value
                    // The type comes from the response's "type" string, which may be null; what
                    // AuthPushTokenType.from returns for null decides which cache bucket gets the
                    // tokens.
                    val type = AuthPushTokenType.from(jsonObject.getStringOrNull("type"))
                    val token = jsonObject.getStringOrDefault("token", "")
                    val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
                    // A missing "device_tokens" list becomes empty, so appending adds nothing and
                    // the handler gets an empty list.
                    val deviceTokens = jsonObject.getAsStringList("device_tokens", emptyList())

                    if (manager.isDeviceTokenCacheAllowed(manager.context)) {
                        manager.deviceTokenCachePrefs.appendDeviceTokens(type, deviceTokens)
                    }

                    handler?.invoke(
                        Either.Left(
                            PushTokenResult(deviceTokens, type, hasMore, token)
                        )
                    )
                }
                is Response.Failure -> {
                    handler?.invoke(Either.Right(res.e))
                }
            }
        }

        /**
         * Every missing field falls back: false for the flag, 0 for each hour and minute, and null
         * for timezone. A bare response therefore reads as off, from 0:00 to 0:00.
         */
        private fun handleDoNotDisturbResponse(
            handler: ((Either<DoNotDisturbResult, SendbirdException?>) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    val jsonObject = res.value
                    val isDoNotDisturbOn = jsonObject.getBooleanOrDefault("do_not_disturb", false)
                    val startHour = jsonObject.getIntOrDefault("start_hour", 0)
                    val startMin = jsonObject.getIntOrDefault("start_min", 0)
                    val endHour = jsonObject.getIntOrDefault("end_hour", 0)
                    val endMin = jsonObject.getIntOrDefault("end_min", 0)
                    val timezone = jsonObject.getStringOrNull("timezone")

                    handler?.invoke(
                        Either.Left(
                            DoNotDisturbResult(
                                isDoNotDisturbOn,
                                startHour,
                                startMin,
                                endHour,
                                endMin,
                                timezone
                            )
                        )
                    )
                }
                is Response.Failure -> {
                    handler?.invoke(Either.Right(res.e))
                }
            }
        }

        private fun handleSetDoNotDisturbResponse(
            handler: ((SendbirdException?) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    handler?.invoke(null)
                }
                is Response.Failure -> {
                    handler?.invoke(res.e)
                }
            }
        }

        private fun handleSnoozePeriodResponse(
            handler: ((Either<SnoozePeriodResult, SendbirdException?>) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    val jsonObject = res.value
                    // The timestamps are read as strings and then parsed. A missing or non-numeric
                    // value such as "abc" becomes 0, while "1700" becomes 1700L.
                    val startTs = jsonObject.getStringOrDefault("snooze_start_ts", "").toLongOrNull() ?: 0L
                    val endTs = jsonObject.getStringOrDefault("snooze_end_ts", "").toLongOrNull() ?: 0L
                    val isSnoozeOn = jsonObject.getBooleanOrDefault("snooze_enabled", false)

                    handler?.invoke(
                        Either.Left(
                            SnoozePeriodResult(isSnoozeOn, startTs, endTs)
                        )
                    )
                }
                is Response.Failure -> {
                    handler?.invoke(Either.Right(res.e))
                }
            }
        }

        private fun handleSetSnoozePeriodResponse(
            handler: ((SendbirdException?) -> Unit)?,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> handler?.invoke(null)
                is Response.Failure -> handler?.invoke(res.e)
            }
        }

        /**
         * Only success changes state, by updating both the in-memory and the persisted device
         * info. Failure is just logged and reaches no caller, since updateDevicePushInfo has no
         * handler.
         */
        private fun handleUpdateDevicePushInfoResponse(
            manager: PushManager,
            updatedPushDeviceInfo: PushDeviceInfo,
            res: Response<JsonObject>
        ) {
            when (res) {
                is Response.Success -> {
                    Logger.dev("updating device push info succeeded ${res.value}")
                    manager.pushDeviceInfo = updatedPushDeviceInfo

                    UserLifecyclePrefs.putString(
                        "KEY_PUSH_DEVICE_INFO",
                        GsonHolder.gson.toJson(updatedPushDeviceInfo)
                    )
                }
                is Response.Failure -> {
                    Logger.dev("updating device push info failed ${res.e}")
                }
            }
        }
    }
}
