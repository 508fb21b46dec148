/*
 * Holds one page of poll changelogs, either given directly or parsed from a response object. The
 * JSON constructor reads updated entries as polls and deleted entries as plain ids, and it reads
 * the next token and has_more through the OrThrow getters.
 */
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getAsLongList
import com.sendbird.android.auth.internal.utils.getBooleanOrThrow
import com.sendbird.android.auth.internal.utils.getStringOrThrow
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.poll.Poll

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * Largest updatedAt among the updated polls, or 0 when there are none; only toString reads it.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    override fun toString(): String {
        return "PollChangeLogsResult{updatedPolls=$updatedPolls, deletedPollIds=$deletedPollIds, token='$token', hasMore=$hasMore, latestUpdatedTs=$latestUpdatedTs}"
    }

    internal constructor(
        context: SendbirdContext,
        pollManager: PollManager,
        response: JsonObject
    ) : this(
        updatedPolls = response.getAsJsonObjectList("updated", emptyList()).map { Poll.newInstance(context, pollManager, it) },
        deletedPollIds = response.getAsLongList("deleted", emptyList()),
        token = response.getStringOrThrow("next"),
        hasMore = response.getBooleanOrThrow("has_more")
    )
}
