/*
 * Fetches member change logs for the current user from either a continuation token or a
 * millisecond timestamp. A negative timestamp is rejected locally. Otherwise a request goes
 * through the context's request queue, and its response is routed to a callback that parses the
 * JSON reply. Parsing collects every changed member and applies those members to group channels
 * found in the channel cache. It then upserts those channels and gives the handler the members,
 * the has-more flag, the next token and the next request time.
 */
package com.sendbird.android.internal.user

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getJsonArrayOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonObjectOrNull
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

/** User Management */
internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {
    /**
     * Gets the member change logs. There are two ways to search for member information. Both params
     * (`token` and `tsMs`) are used as one param and do not have more than 1 at the same time.
     *
     * @param [tokenOrTimestamp] A token consists of the result returned after query, and a
     * timestamp in milliseconds (ms). For example, while the first query returns `token`, the user
     * can fetch the changed member information from this `token` or the timestamp that this query is
     * executed the following time.
     * @param [handler] The result callback.
     */
    fun getMembersChangeLogs(
        tokenOrTimestamp: Either<String, Long>,
        handler: MembersChangeLogsHandler?
    ) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")
        // Only the timestamp side is checked here. A token string is sent as given, and a
        // timestamp of 0 passes the check.
        if (tokenOrTimestamp is Either.Right) {
            val timestamp = tokenOrTimestamp.value
            if (timestamp < 0) {
                handler?.let {
                    val e = SendbirdInvalidArgumentsException("ts[$timestamp] is not a valid value.")
                    Logger.w(e.message)
                    it.onResult(null, e)
                }
                // Returning here, even with no handler, means a negative value such as -5 never
                // reaches the request queue.
                return
            }
        }
        val request = GetMemberChangeLogsRequest(
            tokenOrTimestamp = tokenOrTimestamp,
            currentUserId = context.currentUserId
        )
        context.requestQueue.send(request) { response ->
            handleMembersChangeLogsCallback(handler, response)
        }
    }

    private fun handleMembersChangeLogsCallback(
        handler: MembersChangeLogsHandler?,
        response: Response<*>
    ) {
        // A success is parsed into a result and a failure forwards its exception. A response that
        // matches neither branch leaves the handler uncalled.
        if (response is Response.Success) {
            // The success value must be a JsonObject, since the cast throws otherwise.
            val result = handleMembersChangeLogsResult(response.value as JsonObject)
            handler?.onResult(result, null)
        } else if (response is Response.Failure) {
            handler?.onResult(null, response.e)
        }
    }

    private fun handleMembersChangeLogsResult(jsonObject: JsonObject): MembersChangeLogsResult {
        val cacheManager = channelManager.channelCacheManager
        val channelDataSource = cacheManager.channelDataSource as ChannelDataSourceImpl
        // Missing fields fall back to a null next request time, has_more false and an empty next
        // token.
        val nextRequestTime = jsonObject.getLongOrNull("next_request_ms")
        val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
        val nextToken = jsonObject.getStringOrDefault("next", "")

        val changedList = JsonArray()
        // A missing member array yields an empty result and an empty upsert, and array elements
        // that are not objects are dropped.
        return jsonObject.getJsonArrayOrDefault("changed_channel_members", changedList)
            .mapNotNull { it.toJsonObjectOrNull() }
            .let { jsonObjects ->
                val totalChangedMembers = mutableListOf<User>()
                val changedChannels = mutableListOf<GroupChannel>()
                jsonObjects.forEach { json ->
                    // Entries without a member list are skipped entirely.
                    val changedMembers = json.getAsJsonObjectListOrNull("changed_members")
                        ?.map { User(context, it) }
                        ?: return@forEach
                    // Members are collected even when their channel is absent from the cache or is
                    // not a group channel. The result can therefore list more members than the
                    // channels updated.
                    totalChangedMembers.addAll(changedMembers)

                    // The URL is only looked up in the existing channel cache; nothing is fetched
                    // or created here.
                    json.getStringOrNull("channel_url")
                        ?.let { url -> channelDataSource.channelCache[url] }
                        ?.let { channel ->
                            val groupChannel = channel as? GroupChannel
                            groupChannel
                                ?.let { changedChannel ->
                                    changedChannel.updateMembers(changedMembers)
                                    changedChannels.add(changedChannel)
                                }
                        }
                }
                // The upsert runs once after the loop. If two entries share a URL, the same
                // channel appears twice in this list.
                channelManager.upsertChannels(changedChannels)

                MembersChangeLogsResult(
                    totalChangedMembers.toList(),
                    hasMore,
                    nextToken,
                    nextRequestTime
                )
            }
    }
}
