/*
 * Stores chat messages in an encrypted SQLCipher table and reads them back. Each BaseMessage
 * becomes a set of query columns plus a serialized blob, and cursorToEntity rebuilds the object
 * from that blob. Writes go to the writer database, mostly inside writer.cipherTransaction so that
 * multi-row changes run as one block, while list reads use SQLiteQueryBuilder against the reader.
 * upsert is the main write path: it removes a pending or failed copy with the same request ID,
 * inserts, and falls back to update, which only overwrites a row whose stored updated_at is not
 * newer. Paged loading runs separate queries for before, at and after a timestamp and joins the
 * results oldest-first, and poll and notification-status changes load a message, edit it in memory
 * and write it back.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.SQLException
import android.util.Log
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.updateSenderFromUserTable
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder
import java.io.IOException

/**
 * Message DAO built on SqlcipherContentProvider, which supplies the insert, update, delete, query
 * and count helpers used below on the writer and reader databases passed in here.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    /**
     * Every statement in this DAO targets this table, and the join queries refer to it by this
     * literal name.
     */
    override val tableName: String
        get() = "sendbird_message_table"

    /**
     * Message rows get their filter columns from the message fields, and the full object goes into
     * serialized_data, which is the only column read back when rebuilding an entity.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        val contentValues = ContentValues()
        // Branches follow the entity type of this DAO, not the runtime class of the content.
        when (BaseMessage::class) {
            // Channel columns: the synced-range columns are written only when a group or feed
            // channel has a message chunk.
            BaseChannel::class, GroupChannel::class, FeedChannel::class -> {
                val baseChannel = content as BaseChannel
                baseChannel.eitherGroupOrFeed { groupChannel ->
                    groupChannel.messageChunk?.let { chunk ->
                        contentValues.put("synced_range_oldest", chunk.oldestTs)
                        contentValues.put("synced_range_latest", chunk.latestTs)
                        contentValues.put("synced_range_prev_done", chunk.prevSyncDone)
                    }
                }
                contentValues.put("serialized_data", baseChannel.serialize())
                contentValues.put("channel_type", baseChannel.channelType.value)
            }

            // User rows store user_updated_at as 0 and carry the hash and serialized form
            // alongside the searchable fields.
            User::class, Sender::class, Member::class -> {
                val user = content as User
                contentValues.put("user_id", user.userId)
                contentValues.put("user_nickname", user.nickname)
                contentValues.put("user_plain_profile_url", user.plainProfileImageUrl)
                contentValues.put("user_require_auth", user.requireAuth)
                contentValues.put("user_updated_at", 0L)
                contentValues.put("user_hash", user._dbHash)
                contentValues.put("serialized_data", user.serialize())
            }

            RestrictedUser::class -> {
                val restrictedUser = content as User
                contentValues.put("user_id", restrictedUser.userId)
                contentValues.put("user_nickname", restrictedUser.nickname)
                contentValues.put("user_plain_profile_url", restrictedUser.plainProfileImageUrl)
                contentValues.put("user_require_auth", restrictedUser.requireAuth)
                contentValues.put("user_updated_at", 0L)
                contentValues.put("user_hash", restrictedUser._dbHash)
                contentValues.put("serialized_data", restrictedUser.serialize())
            }

            // Message columns, which the query builders below filter on.
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                contentValues.put("channel_url", content.channelUrl)
                contentValues.put("channel_type", content.channelType.value)
                contentValues.put("message_id", content.getMessageId())
                contentValues.put("request_id", content.requestId)
                contentValues.put("created_at", content.createdAt)
                contentValues.put("updated_at", content.updatedAt)
                contentValues.put("sending_status", content.sendingStatus.value)
                contentValues.put("notification_message_status", content.notificationMessageStatus.value)
                contentValues.put("custom_type", content.customType)
                // An empty string is stored when the message has no sender, so sender_user_id is
                // not null for those rows.
                contentValues.put("sender_user_id", content._sender?.userId ?: "")
                // message_type comes from the runtime class and uses the same MessageTypeFilter
                // values that applyTo compares against; BaseFileMessage covers both file and
                // multiple-files messages, and any other type stores an empty string.
                contentValues.put(
                    "message_type",
                    when (content) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is BaseFileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    },
                )
                contentValues.put("parent_message_id", content.parentMessageId)
                contentValues.put("is_reply_to_channel", content.isReplyToChannel)
                // 0 marks a message without a poll.
                contentValues.put("poll_id", content.poll?.id ?: 0L)
                contentValues.put("serialized_data", content.serialize())
                // Stored as 1 or 0, which loadAutoResendRegisteredMessages matches with
                // auto_resend_registered = 1.
                contentValues.put("auto_resend_registered", content.isAutoResendRegistered)
            }
        }
        return contentValues
    }

    /**
     * Reads serialized_data first because every branch rebuilds its object from that blob.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        // Branches follow the entity type of this DAO; only the message branch yields a result.
        when (BaseMessage::class) {
            BaseChannel::class, GroupChannel::class, FeedChannel::class -> {
                val baseChannel = BaseChannel.createInstanceFromSerializedData(serializedData) ?: return null
                val oldestSyncedRange = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                val latestSyncedRange = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                // A synced range is restored only when both bounds are positive; otherwise any
                // chunk on the channel is cleared.
                if (oldestSyncedRange > 0L && latestSyncedRange > 0L) {
                    val isPrevSyncDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    baseChannel.eitherGroupOrFeed {
                        it.messageChunk = MessageChunk(oldestSyncedRange, latestSyncedRange, isPrevSyncDone)
                    }
                } else {
                    baseChannel.eitherGroupOrFeed { it.messageChunk = null }
                }
                // A cursor without a rowid column throws IllegalStateException here, which is
                // logged and leaves _dbRowId unchanged.
                val rowId: Long? = try {
                    cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                } catch (exception: IllegalStateException) {
                    Logger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(exception)}")
                    null
                }
                if (rowId != null) {
                    baseChannel._dbRowId = rowId
                }
                return null
            }

            User::class, Sender::class, Member::class -> {
                User.buildFromSerializedData(serializedData)
            }

            RestrictedUser::class -> {
                User.buildFromSerializedData(serializedData)
            }

            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                return BaseMessage.buildFromSerializedData(serializedData)
            }
        }

        return null
    }

    /**
     * Works like the public cursorToEntity, but when shouldJoinUserTable is true it also passes
     * the cursor to updateSenderFromUserTable, so the cursor must come from a query that selects
     * the joined user columns.
     */
    private fun cursorToEntity(cursor: Cursor, shouldJoinUserTable: Boolean): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        when (BaseMessage::class) {
            BaseChannel::class, GroupChannel::class, FeedChannel::class -> {
                val baseChannel = BaseChannel.createInstanceFromSerializedData(serializedData) ?: return null
                val oldestSyncedRange = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                val latestSyncedRange = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                if (oldestSyncedRange > 0L && latestSyncedRange > 0L) {
                    val isPrevSyncDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    baseChannel.eitherGroupOrFeed {
                        it.messageChunk = MessageChunk(oldestSyncedRange, latestSyncedRange, isPrevSyncDone)
                    }
                } else {
                    baseChannel.eitherGroupOrFeed { it.messageChunk = null }
                }
                val rowId: Long? = try {
                    cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                } catch (exception: IllegalStateException) {
                    Logger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(exception)}")
                    null
                }
                if (rowId != null) {
                    baseChannel._dbRowId = rowId
                }
                return null
            }

            User::class, Sender::class, Member::class -> {
                User.buildFromSerializedData(serializedData)
            }

            RestrictedUser::class -> {
                User.buildFromSerializedData(serializedData)
            }

            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                // A null result from deserialization skips the sender refresh and is returned as
                // null.
                return BaseMessage.buildFromSerializedData(serializedData)
                    ?.apply { if (shouldJoinUserTable) updateSenderFromUserTable(cursor, this) }
            }
        }

        return null
    }

    /**
     * An empty list returns false without opening a transaction; otherwise the result is true,
     * whatever each individual upsert returned.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach { message ->
                upsert(channelUrl, message)
            }
            true
        }
    }

    /**
     * Pending messages from all channels, because channelUrl is null and so adds no channel
     * condition, ordered oldest first.
     */
    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        val queryBuilder = createQueryBuilder(channelUrl = null, sendingStatus = SendingStatus.PENDING)
        return loadMessages(
            builder = queryBuilder,
            order = "created_at ASC",
        )
    }

    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        // Same base query as loadAllPendingMessages, narrowed to rows flagged for auto-resend; the
        // explicit " AND " is needed because appendWhere only concatenates text.
        val queryBuilder = createQueryBuilder(channelUrl = null, sendingStatus = SendingStatus.PENDING)
        queryBuilder.appendWhere(" AND ")
        queryBuilder.appendWhere("auto_resend_registered = 1")
        return loadMessages(
            builder = queryBuilder,
            order = "created_at ASC",
        )
    }

    /**
     * Failed messages across every channel, oldest first.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        val queryBuilder = createQueryBuilder(channelUrl = null, sendingStatus = SendingStatus.FAILED)
        return loadMessages(
            builder = queryBuilder,
            order = "created_at ASC",
        )
    }

    /**
     * Pending messages limited to one channel URL, oldest first.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        val queryBuilder = createQueryBuilder(channelUrl = channel.url, sendingStatus = SendingStatus.PENDING)
        return loadMessages(
            builder = queryBuilder,
            order = "created_at ASC",
        )
    }

    /**
     * Failed messages limited to one channel URL, oldest first.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        val queryBuilder = createQueryBuilder(channelUrl = channel.url, sendingStatus = SendingStatus.FAILED)
        return loadMessages(
            builder = queryBuilder,
            order = "created_at ASC",
        )
    }

    /**
     * Sorts pending messages into ones that stay pending and ones that become failed, all inside
     * one writer transaction, then reloads the pending set. A message is edited as a clone and
     * written with upsert, which deletes the old non-succeeded row with the same request ID before
     * inserting the new one. If the clone returns null, the message is left pending.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction block@{
            val pendingMessages: List<BaseMessage> = loadAllPendingMessages()

            // Cutoff for auto-resend: a registered message created before now minus
            // TIME_TO_KEEP_AUTO_RESEND counts as expired. For example, one created 1 ms earlier
            // than the cutoff is marked failed.
            val callbackValidTS: Long = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND

            pendingMessages.forEach { message ->
                if (!message.isAutoResendRegistered) {
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        _errorCode = 800180
                        upsert(message.channelUrl, this)
                    }
                } else if (!autoResendEnabled || message.createdAt < callbackValidTS) {
                    BaseMessage.clone(message)?.apply {
                        sendingStatus = SendingStatus.FAILED
                        isAutoResendRegistered = false
                        upsert(message.channelUrl, this)
                    }
                }
            }

            // The reload returns only messages that are still pending after the changes above.
            return@block loadAllPendingMessages()
        }
    }

    /**
     * Returns the insert result, or, when the insert fails, the result of update for the same
     * channel and message.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.getMessageId()}], requestId: [${message.requestId}]",
        )
        // Values are built before the transaction so the same ContentValues serve the insert.
        val contentValues = toContentValues(message)
        return writer.cipherTransaction {
            // Removes a local pending or failed copy that shares this request ID, so a sent or
            // resent message replaces its placeholder instead of sitting beside it.
            deleteLocalMessage(channelUrl, message)
            try {
                insertOrThrow(tableName, contentValues)
            } catch (exception: SQLException) {
                // On insert failure the row is updated by message_id, and only if the stored
                // updated_at is not newer than the message's own.
                return@cipherTransaction update(channelUrl, message)
            }
        }
    }

    /**
     * Returns the request IDs of the messages actually deleted, in input order; messages that are
     * not FAILED or match no row are left out.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return writer.cipherTransaction {
            messages.filter { message ->
                deleteFailedMessage(channel, message)
            }.map { it.requestId }
        }
    }

    /**
     * Runs outside any transaction and reports true when at least one failed row in the channel
     * was removed.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        val affectedRows: Int = delete(
            tableName,
            "channel_url = ? AND sending_status = ?",
            arrayOf(channel.url, SendingStatus.FAILED.value),
        )
        return affectedRows >= 1
    }

    /**
     * Selects by channel and message ID. The LEFT OUTER JOIN keeps messages whose sender has no
     * user row, and the joined columns let cursorToEntity refresh the sender.
     */
    override fun get(channelUrl: String, messageId: Long, shouldJoinUserTable: Boolean): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        return query(
            if (shouldJoinUserTable) {
                "$tableName LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
            } else {
                tableName
            },
            if (shouldJoinUserTable) DbSet.MESSAGE_JOIN_USER_COLUMNS_SERIALIZE else DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND message_id = ?",
            arrayOf(channelUrl, messageId.toString()),
            null,
        )?.use { cursor ->
            if (!cursor.isAfterLast) {
                // Only the first matching row is turned into a message.
                cursor.moveToFirst()
                return cursorToEntity(cursor, shouldJoinUserTable)
            }
        }
        return null
    }

    /**
     * Builds a page around ts from up to three queries over succeeded messages that pass the list
     * filters, then orders the result oldest-first. Example with ts=1000, previousResultSize=2,
     * nextResultSize=3 and not inclusive: the next query gives 1001, 1002, 1003, the equal query
     * puts the 1000 rows in front, and the previous query reads 999, 998 in descending order,
     * reverses them and puts them first, giving 998 to 1003. When params.reverse is set, the final
     * list is flipped.
     */
    override fun loadMessages(
        ts: Long,
        channel: BaseChannel,
        params: MessageListParams,
        shouldJoinUserTable: Boolean,
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")
        val messages = mutableListOf<BaseMessage>()
        // Newer side: ascending order with the limit applied, so the rows closest after ts are
        // chosen.
        if (params.nextResultSize > 0) {
            val queryBuilder = createQueryBuilderForSucceeded(channel = channel, params = params, shouldJoinUserTable = shouldJoinUserTable)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("""created_at > $ts""")
            val replies: List<BaseMessage> = loadMessages(
                builder = queryBuilder,
                order = "created_at ASC",
                limit = params.nextResultSize,
                shouldJoinUserTable = shouldJoinUserTable,
            )
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${replies.size}")
            messages.addAll(replies)
        }
        // Rows exactly at ts are loaded without a limit, either when both directions are requested
        // or when inclusive is set.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val queryBuilder = createQueryBuilderForSucceeded(channel = channel, params = params, shouldJoinUserTable = shouldJoinUserTable)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("""created_at = $ts""")
            val replies: List<BaseMessage> = loadMessages(
                builder = queryBuilder,
                order = "created_at ASC",
                limit = -1,
                shouldJoinUserTable = shouldJoinUserTable,
            )
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${replies.size}")
            // Inserted at the front because the newer rows are already in the list.
            messages.addAll(0, replies)
        }
        if (params.previousResultSize > 0) {
            val queryBuilder = createQueryBuilderForSucceeded(channel = channel, params = params, shouldJoinUserTable = shouldJoinUserTable)
            queryBuilder.appendWhere(" AND ")
            // Older side: descending order with the limit picks the rows nearest ts, and
            // reversed() turns them back into ascending order before they are put in front.
            queryBuilder.appendWhere("""created_at < $ts""")

            // A positive message offset timestamp on a group or feed channel hides messages
            // created at or before it.
            val offsetTs = channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageOffsetTimestamp } ?: 0L
            if (offsetTs > 0L) {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("created_at > $offsetTs")
            }

            val replies: List<BaseMessage> = loadMessages(
                builder = queryBuilder,
                order = "created_at DESC",
                limit = params.previousResultSize,
                shouldJoinUserTable = shouldJoinUserTable,
            ).reversed()
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${replies.size}")
            messages.addAll(0, replies)
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${messages.size}")
        return if (params.reverse) messages.reversed() else messages
    }

    /**
     * Runs the builder against the reader and deserializes every row. A negative limit is passed
     * as null, so no LIMIT clause is added. Rows that fail to deserialize are dropped, so the list
     * can be shorter than the limit.
     */
    private fun loadMessages(
        builder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1,
        shouldJoinUserTable: Boolean = false,
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $builder, order: $order, limit: $limit")
        val messages = mutableListOf<BaseMessage>()

        builder.query(
            reader,
            if (shouldJoinUserTable) DbSet.MESSAGE_JOIN_USER_COLUMNS_SERIALIZE else DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            order,
            if (limit >= 0) limit.toString() else null,
        )?.use { cursor ->
            if (!cursor.isAfterLast) cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                cursorToEntity(cursor, shouldJoinUserTable)?.let { message ->
                    messages.add(message)
                }
                cursor.moveToNext()
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${messages.size}")
        return messages
    }

    /**
     * Counts rows of any sending status in the channel whose created_at lies between the chunk's
     * oldest and latest timestamps, both ends included. Returns 0 when there is no chunk or the
     * query returns no cursor.
     */
    @Throws(IOException::class)
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        if (chunk == null) return 0
        return query(
            tableName,
            null,
            "channel_url = ? AND created_at >= ? AND created_at <= ?",
            arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()),
            null,
            null,
        )?.use { cursor ->
            val count = cursor.count
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count")
            return count
        } ?: 0
    }

    /**
     * Returns one flag per input message, in the same order, telling whether a non-succeeded row
     * with that request ID was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            messages.map { message ->
                deleteLocalMessage(channelUrl, message)
            }
        }
    }

    /**
     * Because of the short-circuit, a message whose in-memory status is not FAILED returns false
     * without any delete being run.
     */
    private fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.getMessageId()}, requestId: ${message.requestId}")
        return message.sendingStatus == SendingStatus.FAILED && delete(
            tableName,
            """channel_url = ? AND request_id = ? AND sending_status = ?""",
            arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value),
        ) >= 1
    }

    /**
     * Matches by request ID and skips SUCCEEDED rows, so only local pending or failed copies are
     * removed and stored server messages stay.
     */
    private fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        return delete(
            tableName,
            """channel_url = ? AND request_id = ? AND NOT sending_status = ?""",
            arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value),
        ) >= 1
    }

    /**
     * Returns deleted row count and freed size. The size is the total byte length of the
     * serialized_data blobs and is measured only when a sending status is given; for example, two
     * failed rows with 120- and 80-byte blobs give (2, 200). With no status, every row of the
     * channel is deleted and the size stays 0.
     */
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")
        var size = 0L
        val selection: String
        val selectionArgs: Array<String>
        if (sendingStatus != null) {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
            // The sizing query uses the same status and channel conditions as the delete, so it
            // sums the same rows that will be removed.
            val builder = createQueryBuilder(channelUrl, sendingStatus)
            builder.query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                null,
            )?.use { cursor ->
                if (!cursor.isAfterLast) cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    size += cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data")).size
                    cursor.moveToNext()
                }
            }
        } else {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        }
        val affectedRows: Int = delete(
            tableName,
            selection,
            selectionArgs,
        )
        return affectedRows to size
    }

    /**
     * Runs the per-channel deleteAll for each URL in one transaction and adds up row counts and
     * blob sizes.
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")
        return writer.cipherTransaction {
            var affectedRowTotal = 0
            var sizeTotal = 0L
            channelUrls.forEach { channelUrl ->
                val (affectedRows, size) = deleteAll(channelUrl, sendingStatus)
                affectedRowTotal += affectedRows
                sizeTotal += size
            }
            affectedRowTotal to sizeTotal
        }
    }

    /**
     * Counts rows in one channel, optionally limited to a single sending status; the count comes
     * from the provider's count helper.
     */
    @Throws(IOException::class)
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        val selection: String
        val selectionArgs: Array<String>
        if (sendingStatus == null) {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
        }
        val count: Int = count(tableName, selection, selectionArgs)
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
        return count
    }

    /**
     * Row count for the whole message table.
     */
    @Throws(IOException::class)
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        return count(tableName, null, null)
    }

    /**
     * Deletes one message ID at a time and adds up the affected rows; an empty list returns 0
     * without a transaction.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isEmpty()) return 0
        return writer.cipherTransaction {
            var totalAffectedRows = 0
            messageIds.forEach { messageId ->
                val selection = "channel_url = ? AND message_id = ?"
                val selectionArgs = arrayOf(channelUrl, messageId.toString())
                val affectedRows = delete(tableName, selection, selectionArgs)
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$messageId] affectedRows : $affectedRows")
                totalAffectedRows += affectedRows
            }
            totalAffectedRows
        }
    }

    /**
     * Combines all channels into one OR clause with escaped URLs, so a single delete covers them.
     * For example, [("a", 100), ("b", 200)] gives (channel_url = 'a' AND created_at <= 100) OR
     * (channel_url = 'b' AND created_at <= 200).
     */
    override fun deleteAllBefore(channelUrlsToOffset: List<Pair<String, Long>>): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channelUrlsToOffset: $channelUrlsToOffset")
        if (channelUrlsToOffset.isEmpty()) return 0
        val selection = channelUrlsToOffset.joinToString(" OR ") { (channelUrl, offset) ->
            "(channel_url = ${DatabaseUtils.sqlEscapeString(channelUrl)} AND created_at <= $offset)"
        }
        return writer.cipherTransaction {
            val affectedRows = delete(
                tableName,
                selection,
                null,
            )
            Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
            affectedRows
        }
    }

    /**
     * Removes every row in the table, for all channels and statuses.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete(tableName, null, null)
    }

    /**
     * VACUUM rebuilds the database file so that space freed by deletes can be given back.
     */
    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * The updated_at <= condition stops an older copy from overwriting a newer one. For example,
     * if the stored row has updated_at 500 and the message has 400, no row matches and nothing
     * changes.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        val contentValues = toContentValues(message)
        val selection = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.getMessageId().toString())
        return update(tableName, contentValues, selection, selectionArgs)
    }

    /**
     * Sets the given notification status on succeeded messages created before ts that do not
     * already have it, and returns true once the loop finishes. updated_at is not changed, so the
     * update's updated_at <= check passes on equal values.
     */
    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus,
    ): Boolean {
        Logger.devt(PredefinedTag.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus")
        return writer.cipherTransaction {
            val messages = loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus)
            messages.forEach { message ->
                message.notificationMessageStatus = messageStatus
                update(channelUrl, message)
            }
            return@cipherTransaction true
        }
    }

    /**
     * Looks up the message for each poll and writes it back only when applyPoll reports a change;
     * polls whose message is not stored are skipped.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                val message: BaseMessage = get(channelUrl, poll.messageId) ?: return@forEach
                if (message.applyPoll(poll)) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    /**
     * If the stored message has no poll, the event is not applied, but the message is still
     * written back through upsert.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val message: BaseMessage = get(channelUrl, pollUpdateEvent.messageId) ?: return@cipherTransaction
            message.poll?.applyPollUpdateEvent(pollUpdateEvent)
            upsert(channelUrl, message)
        }
    }

    /**
     * Same flow as the poll update event: load, apply the vote to the poll if there is one, then
     * upsert.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val message: BaseMessage = get(channelUrl, pollVoteEvent.messageId) ?: return@cipherTransaction
            message.poll?.applyPollVoteEvent(pollVoteEvent)
            upsert(channelUrl, message)
        }
    }

    /**
     * Succeeded messages in the channel created before ts whose notification status differs from
     * the given one; the status value is escaped before it is appended.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        status: NotificationMessageStatus,
    ): List<BaseMessage> {
        val queryBuilder = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED)
        queryBuilder.appendWhere(" AND ")
        queryBuilder.appendWhere("created_at < $ts")
        queryBuilder.appendWhere(" AND ")
        queryBuilder.appendWhere("notification_message_status != ")
        queryBuilder.appendWhereEscapeString(status.value)
        return loadMessages(queryBuilder)
    }

    /**
     * Every builder starts with a sending_status condition, so later conditions always begin with
     * " AND ". Values are added with appendWhereEscapeString, and a null channelUrl leaves the
     * query covering all channels.
     */
    private fun createQueryBuilder(
        channelUrl: String?,
        sendingStatus: SendingStatus,
        shouldJoinUserTable: Boolean = false,
    ): SQLiteQueryBuilder = SQLiteQueryBuilder().apply {
        tables = if (shouldJoinUserTable) {
            "$tableName LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
        } else {
            tableName
        }
        appendWhere("sending_status = ")
        appendWhereEscapeString(sendingStatus.value)
        if (channelUrl != null) {
            appendWhere(" AND ")
            appendWhere("channel_url = ")
            appendWhereEscapeString(channelUrl)
        }
    }

    /**
     * Base query for paged loading: succeeded messages in the channel, optionally joined with
     * users, narrowed further by the list params.
     */
    private fun createQueryBuilderForSucceeded(
        channel: BaseChannel,
        params: MessageListParams,
        shouldJoinUserTable: Boolean,
    ): SQLiteQueryBuilder {
        val queryBuilder = createQueryBuilder(
            channelUrl = channel.url,
            sendingStatus = SendingStatus.SUCCEEDED,
            shouldJoinUserTable = shouldJoinUserTable,
        )
        return params.applyTo(queryBuilder)
    }

    /**
     * Adds the list filters to the builder's WHERE text in place. Message type is added unless it
     * is ALL, sender IDs are added when present, and custom types are added unless the list is
     * empty or contains "*".
     */
    private fun MessageListParams.applyTo(builder: SQLiteQueryBuilder) = builder.apply {
        if (messageTypeFilter != MessageTypeFilter.ALL) {
            appendWhere(" AND ")
            appendWhere("message_type = ")
            appendWhereEscapeString(messageTypeFilter.value)
        }
        val userIds = senderUserIds
        if (userIds != null) {
            appendWhere(" AND ")
            appendWhere(
                "sender_user_id IS NOT NULL AND sender_user_id IN ${userIds.toQueryString()}"
            )
        }
        val customTypes = refinedCustomTypes
        if (customTypes.isNotEmpty() && "*" !in customTypes) {
            appendWhere(" AND ")
            appendWhere(
                "custom_type IS NOT NULL AND custom_type IN ${customTypes.toList().toQueryString()}"
            )
        }
        // NONE keeps only top-level messages (parent_message_id <= 0). ONLY_REPLY_TO_CHANNEL also
        // keeps replies flagged is_reply_to_channel, and the parentheses keep that OR from
        // escaping the surrounding AND chain. Any other reply type adds no condition.
        when (replyType) {
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
            }

            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }

            else -> Unit
        }
    }
}
