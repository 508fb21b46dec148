/*
 * Decides how a channel change affects a group channel list by combining two checks: whether the
 * channel matches the query, and whether its sort position falls inside the part of the list
 * loaded so far. calculateUpdateAction maps those checks and current membership to ADD, UPDATE,
 * DELETE or NONE, while shouldAddChannelToView supplies the position check from the sort data's
 * base value and hasMore flag.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.channel.GroupChannelSortData
import com.sendbird.android.auth.log.Logger

internal fun GroupChannelSortData.calculateUpdateAction(): UpdateAction {
    // Check if this channel should belong to the current query
    val belongsTo = channelBelongsTo(channel)
    val shouldAddChannelToView = shouldAddChannelToView()
    Logger.dev("++ calculateUpdateAction(). sortData: $this, belongsTo: $belongsTo, shouldAddChannelToView: $shouldAddChannelToView")
    // With an empty list or no base value there is nothing to replace or remove, so only ADD or
    // NONE can result.
    val updateAction: UpdateAction = if (listEmpty || baseValue == null) {
        if (belongsTo && shouldAddChannelToView) {
            UpdateAction.ADD
        } else {
            UpdateAction.NONE
        }
    } else {
        val containsChannel = containsChannel.invoke(channel)
        if (belongsTo && shouldAddChannelToView) {
            if (containsChannel) {
                // Remove this one in collection and add
                UpdateAction.UPDATE
            } else {
                // Add this channel on list
                UpdateAction.ADD
            }
        } else {
            if (containsChannel) {
                // Remove this channel on list
                UpdateAction.DELETE
            } else {
                UpdateAction.NONE
            }
        }
    }
    return updateAction
}

private fun GroupChannelSortData.shouldAddChannelToView(): Boolean {
    Logger.dev("sortData=$this")
    // No base value: add only when nothing more is left to load. With more to load, the channel
    // must compare at or before the base value (result 0 or below); with nothing more to load, any
    // position passes.
    return if (baseValue == null) {
        !hasMore
    } else if (hasMore) {
        val compareResult = channel.compareTo(
            baseValue!!.dbRowId,
            baseValue!!.createdAt,
            baseValue!!.lastMessage,
            baseValue!!.name,
            order,
            order.getChannelSortOrder(),
        )
        Logger.dev("compareTo=$compareResult")
        compareResult <= 0
    } else {
        true
    }
}
