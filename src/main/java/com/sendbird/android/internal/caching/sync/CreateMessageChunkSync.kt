/*
 * Builds a message chunk for one group or feed channel around a starting timestamp, then either
 * merges it into the channel's current chunk or replaces that chunk. run() checks whether the
 * current chunk already covers startingTs and stops early if it does. Otherwise it sets the
 * RUNNING lifecycle and calls createNewChunk, which fetches in the NEXT and PREV directions
 * through the inherited runInDirection and combines the two results. tryMergeWithCurrentChunk then
 * folds the result into the channel. Each change to the chunk is followed by
 * channelManager.upsertChannel.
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
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.internal.message.mergedOrNew

internal class CreateMessageChunkSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    channel: BaseChannel,
    startingTs: Long = Long.MAX_VALUE,
    prevLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    nextLoopCountOrTargetTs: Either<Int, Long> = Either.Left(1),
    fetchLimit: Int = MessageSyncManagerImpl.messageSyncFetchLimit
) : MessageSync(
    context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit
) {
    private fun createNewChunk(startingTs: Long): MessageChunk? {
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")
        // Long.MAX_VALUE means "start from the newest end", so there is nothing later to fetch and
        // the NEXT pass is skipped; only the PREV pass runs.
        val nextChunk = if (startingTs == Long.MAX_VALUE) {
            null
        } else {
            runInDirection(Direction.NEXT, startingTs, false)
        }
        val prevChunk = runInDirection(Direction.PREV, startingTs, false)
        // Either side may be null, such as the skipped NEXT pass above; mergedOrNew receives both
        // and returns the chunk used from here on.
        val newChunk = mergedOrNew(nextChunk, prevChunk)
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    /**
     * Channels that eitherGroupOrFeed does not handle give null, which the elvis turns into false.
     * On a true result the channel is upserted through channelManager.
     */
    private fun tryMergeWithCurrentChunk(newChunk: MessageChunk): Boolean = channel.eitherGroupOrFeed { channel ->
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${channel.messageChunk}, newChunk: $newChunk")
        if (channel.updateMessageChunk(newChunk)) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "merged with existing chunk. ${channel.messageChunk}")
            channelManager.upsertChannel(this.channel)
            true
        } else {
            false
        }
    } ?: false

    override fun copy(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevLoopCountOrTargetTs: Either<Int, Long>,
        nextLoopCountOrTargetTs: Either<Int, Long>,
        fetchLimit: Int
    ): MessageSync = CreateMessageChunkSync(
        context, channelManager, channel, startingTs, prevLoopCountOrTargetTs, nextLoopCountOrTargetTs, fetchLimit
    ).apply {
        // Copies the original createdAt into the new instance, so the copy keeps the creation time
        // of the sync it replaces.
        createdAt.set(this@CreateMessageChunkSync.createdAt.get())
    }

    override val tag: String
        get() = CreateMessageChunkSync::class.simpleName ?: ""

    /**
     * Synchronized, so concurrent run calls on the same instance are handled one at a time.
     */
    @Synchronized
    override fun run(runLoopHandler: RunLoopHandler<MessageSyncResult>) {
        setRunLoopHandler(runLoopHandler)
        val currentChunk = channel.eitherGroupOrFeed { channel ->
            Logger.devt(
                PredefinedTag.MESSAGE_SYNC,
                "MessageChunkCreateSync:run. ${this.channel.url}. chunk: ${channel.messageChunk}, super: ${channel.isSuper}, startingTs: $startingTs"
            )
            return@eitherGroupOrFeed channel.messageChunk
        }

        // When no chunk exists, or the channel is not group or feed, currentChunk is null and a
        // new chunk is always built. For example, a chunk covering 100..200 with startingTs 150
        // ends the sync as DONE without any fetch.
        if (currentChunk?.contains(startingTs) == true) {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk exists($currentChunk) and chunk contains the startingTs($startingTs)")
            return changeLifecycle(DONE)
        }

        changeLifecycle(RUNNING)
        val newChunk = try {
            Logger.devt(PredefinedTag.MESSAGE_SYNC, "creating new chunk")
            createNewChunk(startingTs)?.also { newChunk ->
                // Replace the current chunk only if the new chunk couldn't be merged into it
                // and the current chunk is no longer up-to-date.
                if (!tryMergeWithCurrentChunk(newChunk) && currentChunk != null && currentChunk.isOlderThan(newChunk)) {
                    channel.eitherGroupOrFeed {
                        Logger.devt(PredefinedTag.MESSAGE_SYNC, "replace with new chunk. ${it.messageChunk}")
                        it.resetMessageChunk(newChunk)
                    }
                    // Persists the channel after its chunk was reset, as tryMergeWithCurrentChunk
                    // does after a merge.
                    channelManager.upsertChannel(channel)
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions are wrapped in SendbirdException, and the sync is marked
            // DISPOSED before the throw.
            throw SendbirdException(e).apply {
                changeLifecycle(DISPOSED)
            }
        } catch (t: Throwable) {
            // Other Throwables end the sync as DONE and are rethrown unchanged.
            changeLifecycle(DONE)
            throw t
        }
        changeLifecycle(DONE)
        // A null chunk only skips the final log, because the lifecycle is already DONE.
        if (newChunk == null) return
        Logger.devt(PredefinedTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: ${channel.eitherGroupOrFeed { it.messageChunk }}")
    }

    override fun toString(): String = "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
}
