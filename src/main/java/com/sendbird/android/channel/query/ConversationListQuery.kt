/*
 * Fetches conversations from the server one page at a time, carrying a continuation token from
 * each response into the next request. `next` refuses overlapping calls through `isLoading` and
 * answers with an empty list once `hasNext` is false. Otherwise it runs `nextBlocking` on a
 * background thread and passes either the page or the `SendbirdException` to the handler through
 * `runOnThreadOption`. `nextBlocking` sends the current token, wraps each JSON object in
 * `ConversationImpl` and stores `next_token` for the following call. Pages must be requested one
 * after another, because each request depends on the token left by the previous one.
 */
package com.sendbird.android.channel.query

import com.sendbird.android.aiagent.conversation.Conversation
import com.sendbird.android.aiagent.conversation.ConversationImpl
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.ConversationListHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.aiagent.GetConversationListRequest
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.ConversationListQueryParams
import threading.runInThread

/**
 * The `ConversationListQuery` class is used to return a list of `Conversation`s page by page.
 */
class ConversationListQuery internal constructor(
    private val context: SendbirdContext,
    internal val params: ConversationListQueryParams,
) {
    @Volatile
    var hasNext: Boolean = true
        internal set

    @Volatile
    @get:Synchronized
    var isLoading: Boolean = false
        private set

    @Volatile
    internal var token = ""

    /**
     * Returns the list of [Conversation]s matches this [ConversationListQuery].
     *
     * @param handler The handler to get the result.
     */
    @Synchronized
    fun next(handler: ConversationListHandler) {
        // A call made while a page is still loading gets a `SendbirdQueryInProgressException` and
        // does not wait, because both requests would send the same token.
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

        // Set while this method still holds the monitor, so a concurrent `next` sees it before the
        // worker thread starts.
        isLoading = true

        runInThread {
            val result = try {
                nextBlocking()
                    .also {
                        // Cleared before the handler is invoked, so the handler can call `next`
                        // again for the following page.
                        isLoading = false
                    }
            } catch (e: SendbirdException) {
                isLoading = false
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

    internal fun nextBlocking(): List<Conversation> {
        Logger.dev(">> ConversationListQuery::nextBlocking()")

        val command = GetConversationListRequest(token, params)
        return when (val result = context.requestQueue.send(command).get()) {
            is Response.Success -> {
                val json = result.value

                json.getAsJsonObjectList("conversations", emptyList())
                    .map { ConversationImpl(it) }
                    .also {
                        val nextToken = json.getStringOrDefault("next_token", "")
                        // A missing or empty `next_token` marks the last page. For example, a
                        // response with two conversations and no token returns both and sets
                        // `hasNext` to false.
                        if (nextToken.isEmpty()) {
                            hasNext = false
                        }
                        token = nextToken
                    }
            }

            is Response.Failure -> throw result.e
        }
    }
}
