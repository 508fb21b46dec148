/*
 * Pages through a channel's message changelog from a starting token or timestamp, writing each
 * page into the channel cache before handing it to the run-loop handler. run drives the loop, and
 * getMessageChangeLogsBlocking makes each request and applies it to the cache. checkValid rejects
 * a source that has neither a non-empty token nor a positive default timestamp. After the first
 * page, the cursor is the token the server returned, and a 400111 error refreshes the cursor from
 * tokenDataSource up to a retry limit.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.MessageChangeLogsParams
import com.sendbird.android.params.common.MessagePayloadFilter

/**
 * Fetches messages using `ts` and `token` provided by the tokenDataSource until the server has not more messages.
 */
internal class MessageChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val params: MessageChangeLogsParams,
    private val tokenDataSource: TokenDataSource
) : BaseSync<MessageChangeLogsResult>(context, channelManager) {
    /**
     * Counts refreshed-cursor retries across a whole run; it is reset only at the start of run,
     * not after a successful page.
     */
    private var retryCount: Int = 0

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()

        Logger.dev(">> MessageChangeLogsSync::checkValid()")
        // Either cursor is enough: a non-empty token, or a default timestamp above 0, where a null
        // timestamp counts as -1.
        if (!tokenDataSource.token.isNullOrEmpty() ||
            (tokenDataSource.defaultTimestamp ?: -1L) > 0
        ) return

        Logger.dev("token is null or empty (${tokenDataSource.token}) and defaultTimestamp is less than 0 (${tokenDataSource.defaultTimestamp}).")
        throw SendbirdException("Invalid token and ts", 400111)
    }

    @Throws(Exception::class)
    private fun getMessageChangeLogsBlocking(
        channel: BaseChannel,
        tokenOrTs: Either<String, Long>,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyType?,
    ): MessageChangeLogsResult {
        return when (val response = requestOrThrow(
            MessageChangeLogRequest(
                channel.isOpenChannel,
                channel.url,
                tokenOrTs,
                messagePayloadFilter,
                replyType,
                OkHttpType.BACK_SYNC,
            )
        )) {
            is Response.Success -> {
                // Parsing happens before any cache change, so a response that fails to parse
                // leaves the cache untouched.
                val messageChangelogs = MessageChangeLogsResult.newInstance(context, channelManager, channel, response.value)

                // Updated messages are upserted for every channel, while deletions are applied
                // only when the channel supports message caching.
                channelManager.channelCacheManager.upsertMessagesAndNotify(channel, messageChangelogs.updatedMessages)
                if (channel.isMessageCacheSupported) {
                    channelManager.channelCacheManager.deleteMessagesByIds(channel.url, messageChangelogs.deletedMessageIds)
                }

                messageChangelogs
            }
            is Response.Failure -> throw response.e
        }
    }

    override fun getTag(): String = MessageChangeLogsSync::class.simpleName ?: ""

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<MessageChangeLogsResult>?) {
        retryCount = 0
        Logger.dev(">> MessageChangeLogsSync::run() $this")

        changeLifecycle(SyncLifeCycle.RUNNING)

        var hasMore = true
        // If the source yields no cursor, run returns right after entering RUNNING without
        // fetching.
        var tokenOrTs = getTokenOrTs(tokenDataSource) ?: return

        try {
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                // Only a timestamp cursor can trip this check, because once a page arrives the
                // cursor becomes a token.
                if (tokenOrTs is Either.Right<Long> && tokenOrTs.value < 0) {
                    throw SendbirdInvalidArgumentsException("ts should not be a negative value.").apply { Logger.w(message) }
                }

                val messageChanges: MessageChangeLogsResult
                try {
                    messageChanges = getMessageChangeLogsBlocking(channel, tokenOrTs, params.messagePayloadFilter, params.replyType)
                    tokenOrTs = Either.Left(messageChanges.token)
                    // An empty token ends paging even if the server set has_more, since there is
                    // nothing to send next.
                    hasMore = if (messageChanges.token.isEmpty()) {
                        Logger.dev("token is [${messageChanges.token}]. turning off hasMore (actual ${messageChanges.hasMore}).")
                        false
                    } else messageChanges.hasMore
                } catch (e: Exception) {
                    Logger.dev("message changelog api error: $e")
                    // only an invalid token/ts error (400111) is retried with a refreshed token
                    if (e !is SendbirdException || e.code != 400111) {
                        // Any other error is wrapped in SendbirdException and ends the run.
                        throw SendbirdException(e)
                    }

                    // The rejected cursor is dropped so getTokenOrTs can supply a fresh one; with
                    // none left, the original error is rethrown.
                    tokenDataSource.invalidateToken()
                    tokenOrTs = getTokenOrTs(tokenDataSource) ?: throw e
                    // With a limit of 3, the first two 400111 failures retry and the third is
                    // thrown.
                    retryCount++
                    if (retryCount >= 3) {
                        Logger.dev("exceeded max retry count.")
                        throw e
                    }
                    continue
                }
                runLoopHandler?.onNext(messageChanges)
            }
        } finally {
            // hasMore stays true when shouldContinueLoading stops the loop or a request fails,
            // giving DISPOSED; a final page with no more data gives DONE.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }

        Logger.dev("retryCount: $retryCount")
    }

    override fun toString(): String = "MessageChangeLogsSync(channel=${channel.url}, params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
}
