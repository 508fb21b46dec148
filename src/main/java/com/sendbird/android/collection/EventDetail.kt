/*
 * Defines a closed set of event descriptions. Cases without a payload are singleton objects, and
 * cases that carry data are data classes holding the affected users, message, keys or maps.
 * Because the class is sealed, a when expression over it can be exhaustive without an else branch.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * Subclasses can only be declared in this module and package, so adding a case forces every
 * exhaustive when over EventDetail to handle it.
 */
sealed class EventDetail {
    /**
     * Each object case has exactly one instance, so it can be matched by identity.
     */
    object None : EventDetail()

    object ChannelChangelogs : EventDetail()

    object ChannelRefresh : EventDetail()

    object OnChannelChanged : EventDetail()
    object OnChannelMemberCountChanged : EventDetail()
    object OnChannelFrozen : EventDetail()
    object OnChannelUnfrozen : EventDetail()
    object OnChannelHidden : EventDetail()
    object OnChannelDeleted : EventDetail()
    object OnOperatorUpdated : EventDetail()
    object OnTypingStatusUpdated : EventDetail()
    object OnDeliveryStatusUpdated : EventDetail()
    object OnPinnedMessageUpdated : EventDetail()
    object OnReadStatusUpdated : EventDetail()
    /**
     * Data classes compare by value, so two instances with element-wise equal userIds lists in the
     * same order are equal.
     */
    data class OnUserMarkedRead(val userIds: List<String>) : EventDetail()
    data class OnUserMarkedUnread(val userIds: List<String>) : EventDetail()
    data class OnMentionReceived(val message: BaseMessage) : EventDetail()
    data class OnUserMuted(val restrictedUser: RestrictedUser) : EventDetail()
    data class OnUserUnmuted(val user: User) : EventDetail()
    data class OnUserBanned(val restrictedUser: RestrictedUser) : EventDetail()
    data class OnUserUnbanned(val user: User) : EventDetail()

    /**
     * Map equality ignores entry order and compares only key-value pairs.
     */
    data class OnMetaDataCreated(val metaDataMap: Map<String, String>) : EventDetail()
    data class OnMetaDataUpdated(val metaDataMap: Map<String, String>) : EventDetail()
    /**
     * Deletions carry only the removed keys, not their old values.
     */
    data class OnMetaDataDeleted(val keys: List<String>) : EventDetail()
    data class OnMetaCountersCreated(val metaCounterMap: Map<String, Int>) : EventDetail()
    data class OnMetaCountersUpdated(val metaCounterMap: Map<String, Int>) : EventDetail()
    data class OnMetaCountersDeleted(val keys: List<String>) : EventDetail()

    /**
     * The inviter is nullable, so readers of this case must handle a missing inviter.
     */
    data class OnUserReceivedInvitation(val inviter: User?, val invitees: List<User>) :
        EventDetail()

    data class OnUserDeclinedInvitation(val inviter: User?, val invitee: User) : EventDetail()

    data class OnUserJoined(val user: User) : EventDetail()
    data class OnUserLeft(val user: User) : EventDetail()

    object OnCsatSubmitted : EventDetail()
    object OnConversationHandedOff : EventDetail()
}
