/*
 * Stores Sendbird channels in an encrypted SQLCipher table, keeping each channel as a serialized
 * blob alongside columns that the SQL filters and sorts on, such as channel_url, channel_type,
 * custom_type, the synced range and the last-message fields. Writes go through the writer database
 * and reads through the reader. Multi-row work is wrapped in cipherTransaction, which runs the
 * block as one transaction and returns its value. toContentValues turns a channel into a row, and
 * cursorToEntity turns a row back into a channel while restoring its synced range and row id;
 * upsert, get, fetchAll and loadChannels are all built on this pair. loadChannels pages through
 * group channels by comparing the sort column and rowid against a ChannelLoadFrom position, while
 * two private builders produce raw SQL for custom-type lookups and for purging last-message state.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.caching.ChannelLoadFrom
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.getColumnName
import com.sendbird.android.internal.caching.getOrderBy
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.util.Log
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder
import kotlin.reflect.KClass

/**
 * Channel DAO over sendbird_channel_table. Both databases are handed to SqlcipherContentProvider,
 * and this class uses writer for mutations and reader for queries and raw SQL.
 */
internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {
    /**
     * Raw SQL in createCustomTypesQuery and createResetLastMessageQuery spells this table name out
     * literally, so renaming it here means editing those strings as well.
     */
    override val tableName: String = "sendbird_channel_table"

    /**
     * Counts every row by querying the whole table and reading the cursor size; a null cursor
     * yields 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        query(
            tableName,
            null,
            null,
            null,
            null,
            null,
        )?.use { cursor ->
            return cursor.count
        }
        return 0
    }

    /**
     * Passing no where clause deletes every row in the table.
     */
    override fun clear() {
        delete(tableName, whereClause = null, selectionArgs = null)
    }

    /**
     * Looks up a channel by URL and deserializes only the first matching row. Returns null when no
     * row matches or when no cursor comes back.
     */
    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        val selection = "channel_url = ?"
        val selectionArgs = arrayOf(channelUrl)
        query(
            tableName,
            DbSet.CHANNEL_COLUMNS_SERIALIZE,
            selection,
            selectionArgs,
            sortOrder = null,
        )?.use { cursor ->
            return if (cursor.moveToFirst()) {
                cursorToEntity(cursor)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Returns the number of rows removed, which is 0 when the URL is not stored.
     */
    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        val whereClause = "channel_url = ?"
        val whereArgs = arrayOf(channelUrl)
        return delete(tableName, whereClause, whereArgs)
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        if (channelUrls.isEmpty()) {
            return 0
        }
        // Each URL goes through delete(channelUrl) inside one writer transaction, and the per-URL
        // counts are summed. For example, three URLs of which two are stored give 2. An empty list
        // returns before any transaction is opened.
        return writer.cipherTransaction {
            channelUrls.fold(0) { acc, url -> acc + delete(url) }
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channelList = mutableListOf<BaseChannel>()
        return reader.cipherTransaction {
            val cursor = query(tableName, DbSet.CHANNEL_COLUMNS_SERIALIZE, null, null, null)
            // A null or empty cursor short-circuits to an empty list, and the cursor is closed
            // here because the use block below is never reached.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@cipherTransaction emptyList()
            }
            cursor?.use {
                // A fresh cursor sits before the first row and is not after the last, so this
                // moves it onto row 0. Rows that fail to deserialize are skipped, and the loop
                // carries on with the next row.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                while (!it.isAfterLast) {
                    val channel = cursorToEntity(it)
                    if (channel != null) {
                        channelList.add(channel)
                    }
                    it.moveToNext()
                }
            }
            channelList
        }
    }

    override fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")
        if (customTypes.isEmpty()) {
            return emptyList()
        }
        return reader.cipherTransaction {
            buildList {
                val query = createCustomTypesQuery(customTypes)
                // Reads column 0 as channel_url and column 1 as custom_type, which relies on the
                // column order of the SELECT that createCustomTypesQuery builds. A list containing
                // "global" returns every stored channel.
                reader.rawQuery(query, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val channelUrl = cursor.getString(0)
                        val customType = cursor.getString(1)
                        add(channelUrl to customType)
                    }
                }
            }
        }
    }

    /**
     * Checks existence with an all-column query by URL. Returns true when at least one row
     * matches, and false when none match or no cursor is returned.
     */
    override fun hasChannel(channelUrl: String): Boolean {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        val selection = "channel_url = ?"
        val selectionArgs = arrayOf(channelUrl)
        query(
            tableName,
            projection = null,
            selection,
            selectionArgs,
            sortOrder = null,
        )
            ?.use { cursor -> return (cursor.count > 0) }
        return false
    }

    /**
     * Loads one page of group channels, ordered by query.order and capped at query.limit. The base
     * must match the order: the three timestamp-style orders accept ChannelLoadFrom.Timestamp, and
     * the name order accepts ChannelLoadFrom.ChannelName. A mismatched base returns an empty list,
     * and a null base starts from the top with only the channel_type filter.
     */
    override fun loadChannels(
        query: GroupChannelListQuery,
        base: ChannelLoadFrom?,
    ): List<GroupChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannels(${query.order}), count: ${query.limit}, base: $base")
        return reader.cipherTransaction {
            buildList {
                val builder = SQLiteQueryBuilder()
                builder.tables = tableName
                // Every page is limited to group rows. The type value is escaped as a SQL string
                // literal.
                builder.appendWhere("channel_type = ")
                builder.appendWhereEscapeString(ChannelType.GROUP.value)
                val order = query.order
                val columnName = order.getColumnName()
                val paginationOperator = order.channelSortOrder.paginationOperator
                when (order) {
                    GroupChannelListQueryOrder.CHRONOLOGICAL,
                    GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
                    GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> {
                        if (base is ChannelLoadFrom.ChannelName) {
                            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base")
                            return@cipherTransaction emptyList()
                        } else if (base is ChannelLoadFrom.Timestamp) {
                            // Keyset pagination: for ts=1000 and rowId=5 the clause becomes (col
                            // op 1000 OR (col = 1000 AND rowid > 5)), where op is the order's
                            // paginationOperator. Channels that tie on the sort value are
                            // therefore split by rowid. Without a rowId, only the comparison on
                            // the sort column is applied.
                            builder.appendWhere(" AND ")
                            builder.appendWhere("(")
                            builder.appendWhere("$columnName $paginationOperator ${base.ts}")
                            if (base.rowId != null) {
                                builder.appendWhere(" OR ")
                                builder.appendWhere("(")
                                builder.appendWhere("$columnName = ${base.ts}")
                                builder.appendWhere(" AND ")
                                builder.appendWhere("rowid > ${base.rowId}")
                                builder.appendWhere(")")
                            }
                            builder.appendWhere(")")
                        }
                    }
                    GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> {
                        if (base is ChannelLoadFrom.Timestamp) {
                            Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::wrong base value for $order = $base")
                            return@cipherTransaction emptyList()
                        } else if (base is ChannelLoadFrom.ChannelName) {
                            // Uses the same keyset scheme as the timestamp branch, but the name
                            // goes through appendWhereEscapeString so that quotes in channel names
                            // stay inside the literal.
                            builder.appendWhere(" AND ")
                            builder.appendWhere("(")
                            builder.appendWhere("$columnName $paginationOperator ")
                            builder.appendWhereEscapeString(base.name)
                            if (base.rowId != null) {
                                builder.appendWhere(" OR ")
                                builder.appendWhere("(")
                                builder.appendWhere("$columnName = ")
                                builder.appendWhereEscapeString(base.name)
                                builder.appendWhere(" AND ")
                                builder.appendWhere("rowid > ${base.rowId}")
                                builder.appendWhere(")")
                            }
                            builder.appendWhere(")")
                        }
                    }
                }
                // Lets the list query add its own conditions to the builder after the type and
                // pagination clauses. This call has to come before builder.query runs.
                query.applyTo(builder)
                // Sort order and row limit both come from the query, and the limit is passed as
                // text.
                builder.query(
                    reader,
                    DbSet.CHANNEL_COLUMNS_SERIALIZE,
                    null,
                    null,
                    null,
                    null,
                    query.order.getOrderBy(),
                    query.limit.toString(),
                )?.use { cursor ->
                    Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::cursor count: ${cursor.count}")
                    if (!cursor.isAfterLast) {
                        cursor.moveToFirst()
                    }
                    // Rows that do not deserialize to a GroupChannel are dropped, so a page can
                    // hold fewer than query.limit channels.
                    while (!cursor.isAfterLast) {
                        val channel = cursorToEntity(cursor)
                        val groupChannel = channel as? GroupChannel
                        if (groupChannel != null) {
                            add(groupChannel)
                        }
                        cursor.moveToNext()
                    }
                }
                Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::loadChannels. list count: ${size}")
            }
        }
    }

    /**
     * Clears last-message state for channels whose last message is at or before a purge offset.
     * Offsets are keyed by custom type, with "global" covering the other types. An empty map
     * changes nothing, and otherwise a single UPDATE runs inside a writer transaction.
     */
    override fun resetLastMessage(messagePurgeOffset: Map<String, Long>) {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")
        if (messagePurgeOffset.isEmpty()) {
            return
        }
        writer.cipherTransaction {
            val query = createResetLastMessageQuery(messagePurgeOffset)
            writer.execSQL(query)
        }
    }

    /**
     * Open channels are never stored and return 0. For other channels an insert is tried first,
     * and the new rowid is written back to the channel. If the insert throws a SQLException, the
     * code falls back to an update by channel_url and returns the channel's cached _dbRowId, or 0
     * when none was recorded.
     */
    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) {
            return 0L
        }
        val contentValues = toContentValues(channel)
        return try {
            insertOrThrow(tableName, contentValues).also { channel._dbRowId = it }
        } catch (e: SQLException) {
            val selection = "channel_url = ?"
            val selectionArgs = arrayOf(channel.url)
            update(tableName, contentValues, selection, selectionArgs)
            channel._dbRowId ?: 0L
        }
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        if (channels.isEmpty()) {
            return false
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        // Copies the collection to a list and upserts each channel inside one writer transaction,
        // returning true. An empty collection returns false without writing anything.
        return writer.cipherTransaction {
            channels.toList().forEach { upsert(it) }
            true
        }
    }

    /**
     * Rebuilds a channel from the serialized_data blob and then overlays the state kept in
     * separate columns. Returns null when deserialization fails.
     */
    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        // Generic entity mapping; only the channel branch applies to this dao.
        val entityType: KClass<*> = BaseChannel::class
        @Suppress("UNREACHABLE_CODE")
        when (entityType) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class,
            -> {
                val channel = BaseChannel.createInstanceFromSerializedData(serializedData)
                if (channel != null) {
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    // The synced range is restored only when both ends are positive, for example
                    // oldest=100 and latest=200. A 0 in either column clears any range the blob
                    // carried. This applies only to group or feed channels.
                    if (oldest > 0 && latest > 0) {
                        val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { groupChannel -> groupChannel.setSyncedRange(oldest, latest, prevDone) }
                    } else {
                        channel.eitherGroupOrFeed { groupChannel -> groupChannel.clearSyncedRange() }
                    }
                    // Reads rowid when the cursor provides it. An IllegalStateException is logged,
                    // and _dbRowId then keeps whatever value came from deserialization.
                    val rowId = try {
                        cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                    } catch (e: IllegalStateException) {
                        Logger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                        null
                    }
                    if (rowId != null) {
                        channel._dbRowId = rowId
                    }
                    return channel
                }
            }
            UserMessage::class,
            FileMessage::class,
            AdminMessage::class,
            BaseMessage::class,
            -> BaseMessage.buildFromSerializedData(serializedData)
            User::class,
            Sender::class,
            Member::class,
            RestrictedUser::class,
            -> User.buildFromSerializedData(serializedData)
        }
        return null
    }

    override fun toContentValues(content: BaseChannel): ContentValues {
        val contentValues = ContentValues()
        val entityType: KClass<*> = BaseChannel::class
        @Suppress("UNREACHABLE_CODE")
        when (entityType) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class,
            -> {
                // Group or feed channels add their synced-range columns first, and then URL,
                // serialized blob and channel type are set on every channel row.
                content.eitherGroupOrFeed { groupChannel -> groupChannel.putSyncedRange(contentValues) }
                contentValues.put("channel_url", content.url)
                contentValues.put("serialized_data", content.serialize())
                contentValues.put("channel_type", content.channelType.value)
                return contentValues
            }
            UserMessage::class,
            FileMessage::class,
            MultipleFilesMessage::class,
            AdminMessage::class,
            BaseMessage::class,
            -> {
                val message = content as BaseMessage
                contentValues.put("channel_url", message.channelUrl)
                contentValues.put("channel_type", message.channelType.value)
                contentValues.put("message_id", message.messageId)
                contentValues.put("request_id", message.requestId)
                contentValues.put("created_at", message.createdAt)
                contentValues.put("updated_at", message.updatedAt)
                contentValues.put("sending_status", message.sendingStatus.value)
                contentValues.put("notification_message_status", message.notificationMessageStatus.value)
                contentValues.put("custom_type", message.customType)
                contentValues.put("sender_user_id", message._sender?.userId ?: "")
                contentValues.put(
                    "message_type",
                    when (message) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is BaseFileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                contentValues.put("parent_message_id", message.parentMessageId)
                contentValues.put("is_reply_to_channel", message.isReplyToChannel)
                contentValues.put("poll_id", message.poll?.id ?: 0L)
                contentValues.put("serialized_data", message.serialize())
                contentValues.put("auto_resend_registered", message.isAutoResendRegistered)
                return contentValues
            }
            User::class,
            Sender::class,
            Member::class,
            RestrictedUser::class,
            -> {
                val user = content as User
                contentValues.put("user_id", user.userId)
                contentValues.put("user_nickname", user.nickname)
                contentValues.put("user_plain_profile_url", user.plainProfileImageUrl)
                contentValues.put("user_require_auth", user.requireAuth)
                contentValues.put("user_updated_at", 0L)
                contentValues.put("user_hash", user._dbHash)
                contentValues.put("serialized_data", user.serialize())
            }
        }
        return contentValues
    }

    /**
     * Builds SELECT channel_url, custom_type over the whole table. A WHERE custom_type IN (...)
     * filter is added only when "global" is absent. Single quotes are doubled so each value stays
     * one literal, for example ["a", "b'c"] gives IN ('a', 'b''c');.
     */
    private fun createCustomTypesQuery(customTypes: List<String>): String {
        val isGlobalLoaded = customTypes.contains("global")
        val customTypesWithoutGlobal = customTypes.toMutableList().apply { remove("global") }

        return StringBuilder().apply {
            append("SELECT channel_url, custom_type FROM sendbird_channel_table ")

            if (!isGlobalLoaded && customTypesWithoutGlobal.isNotEmpty()) {
                append("WHERE custom_type IN (")
                append(customTypesWithoutGlobal.joinToString(", ") { "'${it.replace("'", "''")}'" })
                append(");")
            }
        }.toString()
    }

    /**
     * Builds one UPDATE whose two CASE expressions share the same WHEN order: each named custom
     * type first, then "global". SQL takes the first WHEN that matches, so for {promo=500,
     * global=300} a promo channel is tested against 500 and any other channel against 300. Both
     * CASEs read the row's pre-update values, so the flag and timestamp decisions agree for each
     * row.
     */
    private fun createResetLastMessageQuery(messagePurgeOffset: Map<String, Long>): String {
        val isGlobalLoaded = messagePurgeOffset.containsKey("global")
        val customTypesWithoutGlobal = messagePurgeOffset.keys.toMutableList().apply { remove("global") }

        return StringBuilder().apply {
            append("UPDATE sendbird_channel_table ")
            append("SET has_last_message = CASE ")

            customTypesWithoutGlobal.forEach { customType ->
                val offset = messagePurgeOffset[customType] ?: return@forEach
                // Inside a custom-type branch, a last message newer than the offset keeps the
                // current flag. Such a channel is never tested against the global offset.
                append("WHEN custom_type = '${customType.replace("'", "''")}' THEN CASE WHEN last_message_ts <= $offset THEN 0 ELSE has_last_message END ")
            }
            messagePurgeOffset["global"]?.let { offset ->
                append("WHEN last_message_ts <= $offset THEN 0 ")
            }
            append("ELSE has_last_message END, ")

            append("last_message_ts = CASE ")
            customTypesWithoutGlobal.forEach { customType ->
                val offset = messagePurgeOffset[customType] ?: return@forEach
                // A purged channel gets last_message_ts replaced by created_at / 1000, using
                // integer division; for example, created_at 5000 becomes 5.
                append("WHEN custom_type = '${customType.replace("'", "''")}' THEN CASE WHEN last_message_ts <= $offset THEN created_at / 1000 ELSE last_message_ts END ")
            }
            messagePurgeOffset["global"]?.let { offset ->
                append("WHEN last_message_ts <= $offset THEN created_at / 1000 ")
            }
            append("ELSE last_message_ts END ")

            // Only rows still flagged as having a last message are touched. Without "global", the
            // update is further limited to the listed custom types, so channels of unlisted types
            // keep their state.
            append("WHERE has_last_message = 1 ")
            if (!isGlobalLoaded) {
                append("AND custom_type IN (")
                append(customTypesWithoutGlobal.joinToString(", ") { "'${it.replace("'", "''")}'" })
                append(");")
            }
        }.toString()
    }
}
