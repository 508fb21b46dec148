/*
 * Fetches the change logs of polls for one channel page by page and passes each page to the
 * run-loop handler. The cursor starts as the token or default timestamp from the token data
 * source. Each page becomes a PollChangeLogsResult, and its updated polls are written into the
 * cached messages before the handler sees it. The token in each response is the cursor for the
 * next request. run is synchronized and resets retryCount. It ends with lifecycle DONE once no
 * more pages remain, or DISPOSED when it stops early or on an error.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.handler.TokenDataSource
import com.sendbird.android.internal.handler.getTokenOrTs
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest

/**
 * This sync runs a loop to get all change logs of polls to apply.
 */
internal class PollChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    private val channel: BaseChannel,
    private val tokenDataSource: TokenDataSource
) : BaseSync<PollChangeLogsResult>(context, channelManager) {
    /**
     * Counts token-invalidation retries over a whole run, not only consecutive ones; the run fails
     * when it reaches 3.
     */
    private var retryCount = 0

    override fun getTag(): String {
        return PollChangeLogsSync::class.simpleName ?: ""
    }

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<PollChangeLogsResult>?) {
        retryCount = 0
        Logger.dev(">> PollChangeLogsSync::run()")

        val token = tokenDataSource.token
        // Without a token or a non-negative default timestamp there is no starting point, so the
        // sync ends as DONE without a request; a null defaultTimestamp counts as -1.
        if (token.isNullOrEmpty() && (tokenDataSource.defaultTimestamp ?: -1) < 0) {
            Logger.dev("token: (${tokenDataSource.token}) and defaultTimestamp :(${tokenDataSource.defaultTimestamp}).")
            changeLifecycle(SyncLifeCycle.DONE)
            return
        }

        changeLifecycle(SyncLifeCycle.RUNNING)

        // The cursor is an Either where Left is a token string and Right is a timestamp, matching
        // the parameter of getPollChangeLogsBlocking.
        var tokenOrTs = tokenDataSource.getTokenOrTs() ?: return

        var hasMore = true
        try {
            // If shouldContinueLoading returns false, hasMore stays true, so the finally block
            // marks the sync DISPOSED.
            while (hasMore && shouldContinueLoading()) {
                Logger.dev("retryCount: $retryCount")
                // A Right cursor appears only at the start or after a retry, and a negative
                // timestamp is rejected before any request is sent.
                if (tokenOrTs is Either.Right && tokenOrTs.value < 0) {
                    throw SendbirdInvalidArgumentsException("ts should not be a negative value.")
                        .also { Logger.w(it.message) }
                }

                val result: PollChangeLogsResult
                try {
                    result = getPollChangeLogsBlocking(channel, tokenOrTs)
                    tokenOrTs = Either.Left(result.token)
                    // An empty token ends the loop even when the server says hasMore; for example,
                    // token "" with hasMore true ends the run as DONE.
                    hasMore = if (result.token.isEmpty()) {
                        Logger.dev("token is [${result.token}]. turning off hasMore (actual ${result.hasMore}).")
                        false
                    } else {
                        result.hasMore
                    }
                } catch (e: Exception) {
                    Logger.dev("channel changelog api error: $e")
                    // Only a SendbirdException with code 400111 is retried; any other failure is
                    // wrapped and propagates with hasMore still true, giving DISPOSED.
                    if (e !is SendbirdException || e.code != 400111) {
                        throw SendbirdException(cause = e)
                    }
                    tokenDataSource.invalidateToken()
                    // After invalidation the cursor is read again, and if none is available the
                    // original error is rethrown.
                    tokenOrTs = tokenDataSource.getTokenOrTs() ?: throw e
                    // With pre-increment, the first and second such errors continue, and the third
                    // raises retryCount to 3 and rethrows.
                    if (++retryCount >= 3) {
                        Logger.dev("exceeded max retry count.")
                        throw e
                    }
                    // Skips onNext, so the handler never receives a failed page.
                    continue
                }
                runLoopHandler?.onNext(result)
            }
        } finally {
            // Runs on normal exit and on any thrown exception, so every run that gets past the
            // early returns sets a final lifecycle.
            if (hasMore) {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            } else {
                changeLifecycle(SyncLifeCycle.DONE)
            }
        }
        Logger.dev("retryCount: $retryCount")
    }

    @Throws(Exception::class)
    private fun getPollChangeLogsBlocking(
        channel: BaseChannel,
        tokenOrTimestamp: Either<String, Long>
    ): PollChangeLogsResult {
        when (val response = requestOrThrow(
            PollChangeLogsRequest(channel.isOpenChannel, channel.url, tokenOrTimestamp)
        )) {
            is Response.Success -> {
                // The poll updates reach the channel cache before the result is returned, so they
                // are already applied when onNext is called.
                return PollChangeLogsResult(context, channelManager.pollManager, response.value).also {
                    channelManager.channelCacheManager.updateMessagesWithPolls(channel.url, it.updatedPolls)
                }
            }
            is Response.Failure -> {
                // This exception is caught by the inner catch in run, which decides whether to
                // retry.
                throw response.e
            }
        }
    }

    override fun toString(): String {
        return "PollChangeLogsSync(channel=${channel.url}, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
