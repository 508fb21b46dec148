/*
 * Grows a group or feed channel's existing message chunk outward from both of its ends. There is
 * no fixed starting point, so -1L is passed as startingTs. run() reads the current chunk and
 * fetches forward from its latestTs, then backward from its oldestTs. Either the loop counts or
 * the target timestamps given for each direction set how far it goes. A channel without a chunk is
 * disposed at once.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.sync.BaseSync.SyncLifeCycle.DISPOSED
import com.sendbird.android.internal.caching.sync.BaseSync.SyncLifeCycle.DONE
import com.sendbird.android.internal.caching.sync.BaseSync.SyncLifeCycle.RUNNING
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageSyncManagerImpl

internal class ExtendMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context, channelManager, channel, -1L, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit
) {
    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync = ExtendMessageChunkSync(
        context, channelManager, channel, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit
    ).apply {
        // Copies the original createdAt, so the copy keeps the creation time of the sync it
        // replaces; the startingTs passed to copy is ignored.
        createdAt.set(this@ExtendMessageChunkSync.createdAt.get())
    }

    override val tag: String
        get() = ExtendMessageChunkSync::class.simpleName ?: ""

    @Synchronized
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>) {
        setRunLoopHandler(runLoopHandler)
        val currentChunk = channel.eitherGroupOrFeed { channel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkExtendSync:run. ${this.channel.url}. chunk: ${channel.messageChunk}, super: ${channel.isSuper}"
            )
            // RUNNING is set inside the block before the chunk is known to exist. A group or feed
            // channel with a null chunk therefore passes through RUNNING before it reaches
            // DISPOSED below.
            changeLifecycle(RUNNING)
            channel.messageChunk
        } ?: return Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist").also {
            changeLifecycle(DISPOSED)
        }

        try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "extending the chunk $currentChunk until [$prevLoopCountOrTargetTs, $nextLoopCountOrTargetTs]")
            // The NEXT pass runs before the PREV pass. Both use the bounds read once above, so
            // changes the NEXT pass makes to the chunk do not shift where PREV starts.
            runInDirection(Direction.NEXT, currentChunk.latestTs)
            runInDirection(Direction.PREV, currentChunk.oldestTs)
        } catch (e: Exception) {
            // Failures from either pass end the sync in the same way as in CreateMessageChunkSync.
            // Ordinary exceptions are wrapped and the sync is DISPOSED; other Throwables leave it
            // DONE.
            throw SendbirdException(e).apply {
                changeLifecycle(DISPOSED)
            }
        } catch (t: Throwable) {
            changeLifecycle(DONE)
            throw t
        }
        changeLifecycle(DONE)
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
    }

    override fun toString() = "ExtendMessageChunkSync(tag='$tag') ${super.toString()}"
}
