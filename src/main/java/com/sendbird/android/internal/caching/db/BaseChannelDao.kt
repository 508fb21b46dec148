/*
 * Declares the channel store's operations: single and bulk upsert, lookup and existence checks by
 * channel URL, deletes, counting, resetting last messages from a map of offsets, and loading
 * channels for a GroupChannelListQuery. The @Throws annotations make the checked exceptions
 * visible to Java callers.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.ChannelLoadFrom
import java.io.IOException

internal interface BaseChannelDao : BaseDao {

    fun upsert(channel: BaseChannel): Long

    fun upsertAll(channels: Collection<BaseChannel>): Boolean

    @Throws(IOException::class)
    fun get(channelUrl: String): BaseChannel?

    fun fetchAll(): List<BaseChannel>

    fun delete(channelUrl: String): Int

    fun deleteAll(channelUrls: List<String>): Int

    @Throws(IOException::class)
    fun hasChannel(channelUrl: String): Boolean

    @Throws(IOException::class)
    fun count(): Int

    fun resetLastMessage(messagePurgeOffset: Map<String, Long>)

    fun loadChannelUrls(customTypes: List<String>?): List<Pair<String, String?>>

    /**
     * from defaults to null, so callers may pass only the query.
     */
    @Throws(SendbirdException::class)
    fun loadChannels(
        query: GroupChannelListQuery,
        from: ChannelLoadFrom? = null
    ): List<GroupChannel>
}
