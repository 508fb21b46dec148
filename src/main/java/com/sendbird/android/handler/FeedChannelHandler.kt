package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * The `FeedChannelHandler` class is an abstract base class that can be extended to handle feed channel events.
 * By the feed channel events in this handler, [FeedChannel] objects can be received in a series of methods.
 */
abstract class FeedChannelHandler : BaseChannelHandler() {
    /**
     * This method is called if the read status of the feed channel is updated.
     *
     * @param [channel] A [FeedChannel] object that the read status is updated.
     */
    open fun onReadStatusUpdated(channel: FeedChannel) {}

    /**
     * Base-channel events that feed channels do not support are overridden here as empty and
     * deprecated. A default subclass silently ignores them. These overrides stay open, so a
     * subclass can still override one, but it gets a deprecation warning. New unsupported events
     * from BaseChannelHandler need the same treatment, or they will look usable on feed channels.
     */
    @Deprecated("Not supported for feed channels.")
    override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}

    @Deprecated("Not supported for feed channels.")
    override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}

    @Deprecated("Not supported for feed channels.")
    override fun onUserUnbanned(channel: BaseChannel, user: User) {}

    @Deprecated("Not supported for feed channels.")
    override fun onUserUnmuted(channel: BaseChannel, user: User) {}

    @Deprecated("Not supported for feed channels.")
    override fun onChannelFrozen(channel: BaseChannel) {}

    @Deprecated("Not supported for feed channels.")
    override fun onChannelUnfrozen(channel: BaseChannel) {}

    @Deprecated("Not supported for feed channels.")
    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}

    @Deprecated("Not supported for feed channels.")
    override fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}

    @Deprecated("Not supported for feed channels.")
    override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}

    @Deprecated("Not supported for feed channels.")
    override fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}

    @Deprecated("Not supported for feed channels.")
    override fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

    @Deprecated("Not supported for feed channels.")
    override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

    @Deprecated("Not supported for feed channels.")
    override fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}

    @Deprecated("Not supported for feed channels.")
    override fun onOperatorUpdated(channel: BaseChannel) {}

    @Deprecated("Not supported for feed channels.")
    override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
}
