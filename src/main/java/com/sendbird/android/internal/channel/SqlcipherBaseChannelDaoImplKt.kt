/*
 * Turns the filters of a group channel list query into WHERE conditions on a local SQLCipher query
 * builder. Each active filter appends " AND " and then its condition, so the text is valid SQL
 * only if the builder's where clause already holds a condition before this call. Unset, null or
 * empty filters add nothing. The two creation-time bounds are checked against each other and can
 * throw.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.user.MemberState
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Throws SendbirdException code 400111 when both creation bounds are set and createdBefore is not
 * greater than createdAfter; the conditions already appended stay on the builder.
 */
@Throws(SendbirdException::class)
internal fun GroupChannelListQuery.applyTo(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
    if (!this.includeEmpty) {
        builder.appendWhere(" AND ")
        builder.appendWhere("has_last_message = 1")
    }
    if (!this.includeFrozen) {
        builder.appendWhere(" AND ")
        builder.appendWhere("is_frozen = 0")
    }
    // Read but not applied to the local query
    this.includeChatNotification
    // Only the four listed values add a condition; any other value leaves the super, broadcast and
    // exclusive flags unfiltered.
    when (this.superChannelFilter) {
        SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_super = 1")
        }

        SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_broadcast = 1")
        }

        SuperChannelFilter.EXCLUSIVE_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_exclusive = 1")
        }

        SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_super = 0")
        }

        else -> {}
    }
    when (this.publicChannelFilter) {
        PublicChannelFilter.PUBLIC -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_public = 1")
        }

        PublicChannelFilter.PRIVATE -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_public = 0")
        }

        else -> {}
    }
    val channelUrlsFilter = this.channelUrlsFilter
    // A null or empty URL list adds no condition, so it matches every channel rather than none.
    if (channelUrlsFilter != null && channelUrlsFilter.isNotEmpty()) {
        builder.appendWhere(" AND ")
        builder.appendWhere("channel_url IN " + SqlcipherContentProvider.toQueryString(channelUrlsFilter))
    }
    val customTypeStartsWithFilter = this.customTypeStartsWithFilter
    if (customTypeStartsWithFilter != null && customTypeStartsWithFilter.length > 0) {
        builder.appendWhere(" AND ")
        // GLOB is case-sensitive and the trailing star makes it a prefix match: a filter of
        // "sales" becomes 'sales*', which matches "sales_eu" but not "Sales".
        builder.appendWhere("custom_type GLOB ")
        builder.appendWhereEscapeString("$customTypeStartsWithFilter*")
    }
    // The upper bound is inclusive. With before=100 and after=50 this adds created_at <= 100, and
    // the next step adds created_at >= 50; with before=50 and after=50 it throws.
    this.createdBefore?.toLong()?.let { value ->
        val createdAfter = this.createdAfter
        if (createdAfter == null || value > createdAfter.toLong()) {
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at <= $value")
        } else {
            throw SendbirdException("Invalid value: created_before is less than or equal to created_after.", 400111)
        }
    }
    this.createdAfter?.toLong()?.let { value ->
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at >= $value")
    }
    val customTypesFilter = this.customTypesFilter
    if (customTypesFilter != null && customTypesFilter.isNotEmpty()) {
        builder.appendWhere(" AND ")
        builder.appendWhere("custom_type IS NOT NULL AND custom_type IN " + SqlcipherContentProvider.toQueryString(customTypesFilter))
    }
    val channelNameContainsFilter = this.channelNameContainsFilter
    // Unlike the custom-type prefix filter, an empty string still adds a condition here; LIKE '%%'
    // matches every non-null channel_name.
    if (channelNameContainsFilter != null) {
        builder.appendWhere(" AND ")
        builder.appendWhere("channel_name LIKE ")
        builder.appendWhereEscapeString("%$channelNameContainsFilter%")
    }
    when (this.myMemberStateFilter) {
        MyMemberStateFilter.JOINED -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.JOINED.value)
        }

        // All three invited variants map to the same stored invited member state, so the local
        // query does not tell friend and non-friend invitations apart.
        MyMemberStateFilter.INVITED_BY_NON_FRIEND,
        MyMemberStateFilter.INVITED_BY_FRIEND,
        MyMemberStateFilter.INVITED,
        -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.INVITED.value)
        }

        else -> {}
    }
    return builder
}
