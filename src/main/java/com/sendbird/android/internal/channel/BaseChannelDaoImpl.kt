/*
 * Adds a GroupChannelListQuery's filters to a SQLiteQueryBuilder as WHERE fragments and returns
 * the same builder. Each active filter appends " AND " and then its condition, so the builder
 * needs a leading condition before this is called. Filters set to ALL, or null or empty lists, add
 * nothing. Free text goes through appendWhereEscapeString, and URL and custom-type lists are
 * rendered by ContentProvider.toQueryString. Every condition is ANDed, so a row must meet all
 * active filters.
 */
package com.sendbird.android.internal.channel

import android.database.sqlite.SQLiteQueryBuilder

import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.caching.db.ContentProvider
import com.sendbird.android.user.MemberState

/**
 * apply returns qb itself, so callers can chain on the same builder.
 */
private fun GroupChannelListQuery.applyTo(qb: SQLiteQueryBuilder): SQLiteQueryBuilder = qb.apply {
    if (!includeEmpty) {
        appendWhere(" AND ")
        // When empty channels are excluded, only rows with has_last_message = 1 remain.
        appendWhere("has_last_message = 1")
    }
    if (!includeFrozen) {
        appendWhere(" AND ")
        appendWhere("is_frozen = 0")
    }
    if (!includeChatNotification) {
        // chat notification channels are not filtered here
    }
    when (superChannelFilter) {
        SuperChannelFilter.ALL -> {}
        SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
            appendWhere(" AND ")
            appendWhere("is_super = 1")
        }
        SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
            appendWhere(" AND ")
            appendWhere("is_broadcast = 1")
        }
        SuperChannelFilter.EXCLUSIVE_CHANNEL_ONLY -> {
            appendWhere(" AND ")
            appendWhere("is_exclusive = 1")
        }
        SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
            appendWhere(" AND ")
            appendWhere("is_super = 0")
        }
    }
    when (publicChannelFilter) {
        PublicChannelFilter.ALL -> {}
        PublicChannelFilter.PUBLIC -> {
            appendWhere(" AND ")
            appendWhere("is_public = 1")
        }
        PublicChannelFilter.PRIVATE -> {
            appendWhere(" AND ")
            appendWhere("is_public = 0")
        }
    }
    // A null or empty list skips the filter instead of producing an IN clause with no values.
    channelUrlsFilter?.takeIf { it.isNotEmpty() }?.let {
        appendWhere(" AND ")
        appendWhere("channel_url IN ${ContentProvider.toQueryString(it)}")
    }
    customTypeStartsWithFilter?.takeIf { it.isNotEmpty() }?.let {
        appendWhere(" AND ")
        // GLOB is case-sensitive and uses * as its wildcard, so the prefix "ab" becomes the
        // escaped pattern 'ab*'.
        appendWhere("custom_type GLOB ")
        appendWhereEscapeString(it.plus("*"))
    }
    // Both bounds are checked before either is appended: before 100 and after 100 throws, while
    // before 200 and after 100 yields 100 <= created_at <= 200.
    createdBefore?.toLong()?.let { createdBefore ->
        createdAfter?.toLong()?.let { createdAfter ->
            if (createdBefore <= createdAfter) {
                throw SendbirdException("Invalid value: created_before is less than or equal to created_after.", 400111)
            }
        }
        appendWhere(" AND ")
        appendWhere("created_at <= $createdBefore")
    }
    createdAfter?.toLong()?.let { createdAfter ->
        appendWhere(" AND ")
        appendWhere("created_at >= $createdAfter")
    }
    customTypesFilter?.takeIf { it.isNotEmpty() }?.let {
        appendWhere(" AND ")
        // IS NOT NULL keeps rows with a null custom_type out of the result.
        appendWhere("custom_type IS NOT NULL AND custom_type IN ${ContentProvider.toQueryString(it)}")
    }
    // Unlike the list filters, an empty string is not skipped; "%%" matches every non-null name,
    // and SQLite LIKE ignores ASCII case by default.
    channelNameContainsFilter?.let {
        appendWhere(" AND ")
        appendWhere("channel_name LIKE ")
        appendWhereEscapeString("%$it%")
    }
    when (myMemberStateFilter) {
        MyMemberStateFilter.ALL -> {}
        MyMemberStateFilter.JOINED -> {
            appendWhere(" AND ")
            appendWhere("member_state = ")
            appendWhereEscapeString(MemberState.JOINED.value)
        }
        // All three invited variants map to the same INVITED member_state, so this query does not
        // tell them apart.
        MyMemberStateFilter.INVITED_BY_NON_FRIEND,
        MyMemberStateFilter.INVITED_BY_FRIEND,
        MyMemberStateFilter.INVITED -> {
            appendWhere(" AND ")
            appendWhere("member_state = ")
            appendWhereEscapeString(MemberState.INVITED.value)
        }
    }
}
