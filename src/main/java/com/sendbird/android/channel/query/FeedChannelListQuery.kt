/*
 * Fetches the current user's feed channels one page at a time and passes every page through the
 * channel cache before returning it. `next` and `nextBlocking` follow the same flow as the other
 * paged queries: an in-progress guard, an early empty result once `hasNext` is false, a background
 * request, and delivery of the result through `runOnThreadOption`. The token from each response's
 * `next` field drives the following request. `belongsTo` tests a channel against the query's
 * empty-channel setting. `copy` and `toJson` carry the paging state, which is `token` and
 * `hasNext`, together with the params.
 */
package com.sendbird.android.channel.query

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.FeedChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.query.channel.GetFeedChannelListRequest
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.FeedChannelListQueryParams
import threading.runInThread

/**
 * The `FeedChannelListQuery` class provides a way to retrieve a list of `FeedChannel` objects page by page.
 */
class FeedChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: FeedChannelListQueryParams,
) {
    /**
     * Becomes false once a response has an empty `next`. After that, `next` returns an empty list
     * without sending a request.
     */
    var hasNext: Boolean = true
        internal set

    @get:Synchronized
    var isLoading: Boolean = false
        private set

    internal var token = ""

    /**
     * Fixed from params when the query is built, so changing them requires a new query, for
     * example through `copy`.
     */
    val limit: Int = params.limit
    val includeEmpty: Boolean = params.includeEmpty

    /**
     * Only one rule is checked: when `includeEmpty` is false, a channel whose `lastMessage` is
     * null is rejected. Every other channel matches.
     */
    fun belongsTo(channel: FeedChannel): Boolean {
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.dev("++ Channel's empty state doesn't match")
            return false
        }
        return true
    }

    /**
     * Copies `token` and `hasNext`, so the new query continues from the same page instead of
     * starting again. It is built with `params.copy()` rather than the given params object.
     */
    internal fun copy(
        params: FeedChannelListQueryParams = this.params,
    ) = FeedChannelListQuery(context, channelManager, params.copy()).also {
        it.token = token
        it.hasNext = hasNext
    }

    @Synchronized
    fun next(handler: FeedChannelsCallbackHandler) {
        if (isLoading) {
            runOnThreadOption(handler) {
                val ex = SendbirdQueryInProgressException()
                Logger.w(ex.message)
                it.onResult(null, ex)
            }
            return
        }

        if (!hasNext) {
            runOnThreadOption(handler) {
                it.onResult(emptyList(), null)
            }
            return
        }

        isLoading = true

        runInThread {
            val result = try {
                nextBlocking().also {
                    // `isLoading` is written under the same lock as `next` and the synchronized
                    // getter. This field is not `@Volatile` here, so the lock is what makes the
                    // write visible.
                    synchronized(this@FeedChannelListQuery) { isLoading = false }
                }
            } catch (e: SendbirdException) {
                synchronized(this@FeedChannelListQuery) { isLoading = false }
                runOnThreadOption(handler) {
                    it.onResult(null, e)
                }
                return@runInThread
            }

            runOnThreadOption(handler) {
                it.onResult(result, null)
            }
        }
    }

    internal fun nextBlocking(): List<FeedChannel> {
        Logger.dev(">> FeedChannelListQuery::nextBlocking()")

        // On the first call the token is still its initial value, so this request asks for the
        // first page.
        val command = GetFeedChannelListRequest(
            token = token,
            limit = limit,
            showEmpty = includeEmpty,
            context.currentUserId,
        )

        return when (val result = context.requestQueue.send(command).get()) {
            is Response.Success -> {
                val json = result.value

                // An empty or missing `next` marks the last page. The value is kept as `token` for
                // the following request.
                json.getStringOrDefault("next", "")
                    .also {
                        if (it.isEmpty()) {
                            hasNext = false
                        }
                        token = it
                    }

                // Stamp each channel with the response timestamp before caching it.
                val ts = json.getLongOrNull("ts")
                // Each channel object gets the response's `ts` added, and `addIfNonNull` leaves
                // the field out when the response has none.
                json.getAsJsonObjectList("channels", emptyList()).onEach {
                    it.addIfNonNull("ts", ts)
                }.let { jsonList ->
                    channelManager.run {
                        // The cache manager creates or updates the cached channel objects, which
                        // are then upserted. `filterIsInstance` keeps only the `FeedChannel`
                        // results.
                        upsertChannels(
                            channelCacheManager.createOrUpdateChannels(
                                ChannelType.FEED,
                                jsonList
                            )
                        )
                    }
                }.filterIsInstance<FeedChannel>()
            }

            is Response.Failure -> throw result.e
        }
    }

    /**
     * Builds a JSON object that holds the paging state, `token` and `has_next`, next to
     * `params.toJson()`.
     */
    internal fun toJson(): JsonElement {
        return JsonObject().also {
            it.addProperty("token", token)
            it.addProperty("has_next", hasNext)
            it.add("params", params.toJson())
        }
    }
}
