/*
 * Stores and reads users in an SQLCipher-backed table. Each User becomes column values plus a
 * serialized blob, and reads rebuild it from that blob. Writes go to the writer database through
 * the base class helpers, and the batch methods run their loop inside cipherTransaction on that
 * writer. Updates are conditional: a row changes only when the incoming updatedAt is newer than
 * the stored one and the stored hash differs, so stale or unchanged data leaves the row alone.
 * Upserts try an insert first and fall back to that conditional update when the insert throws an
 * SQLException.
 */
package com.sendbird.android.internal.user

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.util.Log
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.db.UserDao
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
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Takes separate writer and reader database handles and passes both to SqlcipherContentProvider,
 * whose delete, count, query, update and insert helpers the methods here call with tableName.
 */
internal class SqlcipherUserDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<User>(
    writer,
    reader
), UserDao {
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::clear()")
        // A null where clause with null args does not narrow the delete to any user, so this
        // empties the whole user table rather than removing one entry.
        this.delete(
            table = tableName,
            whereClause = null,
            args = null
        )
    }

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::count()")
        // With no selection and no args, the count covers all rows in the table.
        return this.count(
            table = this.tableName,
            selection = null,
            selectionArgs = null
        )
    }

    override fun get(
        userId: String
    ): User? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::get()")
        // Matches by user_id bound as an argument rather than spliced into the SQL. A null cursor
        // from query falls through to the ?: branch and yields null.
        this.query(
            table = tableName,
            columns = DbSet.USER_COLUMNS_SERIALIZE,
            selection = "user_id = ?",
            selectionArgs = arrayOf(
                userId
            ),
            orderBy = null
        )?.use { cursor: Cursor ->
            return when {
                // On a fresh cursor, isAfterLast is true only when it holds no rows, so an unknown
                // userId returns null. Otherwise the cursor moves to its first row and only that
                // row is decoded, even if several rows share the id.
                cursor.isAfterLast -> null
                else ->
                    cursorToEntity(cursor.apply { this.moveToFirst() })
            }
        } ?: return null
    }

    /**
     * Table used by every query, update, insert and delete in this class; changing it changes
     * which table all reads and writes hit.
     */
    override val tableName: String
        get() = "sendbird_user_table"

    override fun update(
        userCacheParams: UserCacheParams
    ): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::update() userId:[${userCacheParams.user.userId}]")
        // The values carry the caller's updatedAt as user_updated_at, so the stored timestamp
        // advances to it whenever the row changes.
        val updatedColumnValues: ContentValues = userCacheParams.user.toContentValues(
            dbUpdatedAt = userCacheParams.updatedAt
        )
        // Conditional write. With a stored user_updated_at of 100 and a params updatedAt of 150, a
        // row whose user_hash differs from the new _dbHash is rewritten. With updatedAt 90, or
        // with an equal hash, no row matches and nothing changes. A userId with no row also
        // matches nothing, since this path never inserts.
        return this.update(
            table = tableName,
            values = updatedColumnValues,
            where = "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
            args = arrayOf(
                userCacheParams.updatedAt.toString(),
                userCacheParams.user._dbHash.toString(),
                userCacheParams.user.userId
            )
        )
    }

    override fun updateAll(
        userCacheParamsList: List<UserCacheParams>
    ): List<User> {
        // Empty input returns at once, before logging and before any transaction is opened.
        if (userCacheParamsList.isEmpty()) {
            return emptyList()
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::updateAll() count: ${userCacheParamsList.size}")

        val updatedList: MutableList<User> = mutableListOf()

        // The whole loop runs inside one cipherTransaction call on the writer, and the block's
        // value, the filled list, is what the method returns.
        return cipherTransaction(writer) {
            userCacheParamsList.forEach { userParams: UserCacheParams ->
                val updatedColumnValues: ContentValues = userParams.user.toContentValues(
                    dbUpdatedAt = userParams.updatedAt
                )
                // Uses the same conditional where clause as update(userCacheParams), so each item
                // is checked against its own timestamp and hash.
                val resultValue: Long = this@SqlcipherUserDaoImpl.update(
                    table = tableName,
                    values = updatedColumnValues,
                    where = "user_updated_at < ? AND NOT user_hash = ? " +
                        "AND user_id = ?",
                    args = arrayOf(
                        userParams.updatedAt.toString(),
                        userParams.user._dbHash.toString(),
                        userParams.user.userId
                    )
                )
                // Only users whose update gave a positive result are collected, so stale,
                // unchanged or absent users are left out of the returned list.
                if (resultValue > 0) {
                    updatedList.add(userParams.user)
                }
            }
            updatedList
        }
    }

    // Inserts the user, falling back to an update when the insert fails
    override fun upsert(
        userCacheParams: UserCacheParams
    ): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::upsert() userId:[${userCacheParams.user.userId}]")
        // Built before the transaction starts and used only for the insert; the fallback path
        // rebuilds its own values inside update.
        val newColumnValues: ContentValues = userCacheParams.user.toContentValues(
            dbUpdatedAt = userCacheParams.updatedAt
        )
        return cipherTransaction(writer) {
            try {
                // insertOrThrow signals failure by throwing SQLException rather than by returning
                // a value, which is what routes a rejected insert to the catch below.
                return@cipherTransaction insertOrThrow(
                    table = tableName,
                    values = newColumnValues
                )
            } catch (e: SQLException) {
                // The fallback is the conditional update, so an existing row with a stored
                // timestamp that is not older, or with the same hash, is kept as it is.
                return@cipherTransaction update(userCacheParams)
            }
        }
    }

    override fun upsertAll(
        userCacheParamsList: List<UserCacheParams>
    ): List<User> {
        // Empty input returns an empty list without logging or opening a transaction.
        if (userCacheParamsList.isEmpty()) {
            return emptyList()
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherUserDaoImpl::upsertAll() count: ${userCacheParamsList.size}")

        // Collects users whose insert or fallback update gave a positive result; it is returned as
        // the value of the cipherTransaction block.
        val updatedList: MutableList<User> = mutableListOf()

        return cipherTransaction(writer) {
            userCacheParamsList.forEach { userParams: UserCacheParams ->
                val newColumnValues: ContentValues = userParams.user.toContentValues(
                    dbUpdatedAt = userParams.updatedAt
                )
                // Holds either the insert result or, after a failed insert, the conditional update
                // result; both are tested the same way below.
                var resultValue: Long
                try {
                    resultValue = this@SqlcipherUserDaoImpl.insertOrThrow(
                        table = tableName,
                        values = newColumnValues
                    )
                } catch (e: SQLException) {
                    resultValue = this@SqlcipherUserDaoImpl.update(userParams)
                }
                // A user counts as written when either the insert or the update gives a result
                // above zero, so the returned list names users that were added or actually
                // changed.
                if (resultValue > 0) {
                    updatedList.add(userParams.user)
                }
            }
            updatedList
        }
    }

    override fun cursorToEntity(cursor: Cursor): User? {
        // The serialized_data blob is the only source of the rebuilt object; getColumnIndexOrThrow
        // throws if the cursor lacks that column.
        val sendbirdData: ByteArray = cursor.getBlob(
            cursor.getColumnIndexOrThrow("serialized_data")
        )
        // The subject is User::class, so the branch that lists User is the one that matches.
        when (User::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val channel: BaseChannel = BaseChannel.createInstanceFromSerializedData(sendbirdData) ?: return null

                val oldestMessageTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                val latestMessageTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))

                if (oldestMessageTs > 0 && latestMessageTs > 0) {
                    val isPrevSyncCompleted = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    channel.eitherGroupOrFeed { it.dbToEntityWithRange(oldestMessageTs, latestMessageTs, isPrevSyncCompleted) }
                } else {
                    channel.eitherGroupOrFeed { it.dbToEntityWithoutRange() }
                }

                try {
                    val rowId = cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                    channel._dbRowId = rowId
                } catch (e: IllegalStateException) {
                    Logger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                }
                return null
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(sendbirdData)
                return null
            }
            User::class, Sender::class, Member::class, RestrictedUser::class -> {
                // Rebuilds the user from the blob alone, without reading the other user columns. A
                // blob that cannot be decoded gives null.
                return User.buildFromSerializedData(sendbirdData) ?: return null
            }
        }
        return null
    }

    /**
     * Unlike the private extension below, this version writes user_updated_at as 0, so a row
     * stored through it counts as older than any positive updatedAt later passed to update.
     */
    override fun toContentValues(content: User): ContentValues {
        return ContentValues().apply {
            when (User::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    (content as BaseChannel)
                        .eitherGroupOrFeed { it.dbToContentValuesSetter(this@apply) }
                    this.put("serialized_data", (content as BaseChannel).serialize())
                    this.put("channel_type", (content as BaseChannel).channelType.value)
                }
                UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                    (content as BaseMessage).let {
                        this.put("channel_url", it.channelUrl)
                        this.put("channel_type", it.channelType.value)
                        this.put("message_id", it.messageId)
                        this.put("request_id", it.requestId)
                        this.put("created_at", it.createdAt)
                        this.put("updated_at", it.updatedAt)
                        this.put("sending_status", it.sendingStatus.value)
                        this.put("notification_message_status", it.notificationMessageStatus.value)
                        this.put("custom_type", it.customType)
                        this.put("sender_user_id", it._sender?.userId ?: "")

                        val messageType: String = when (it) {
                            is UserMessage -> MessageTypeFilter.USER.value
                            is BaseFileMessage -> MessageTypeFilter.FILE.value
                            is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                        this.put("message_type", messageType)

                        this.put("parent_message_id", it.parentMessageId)
                        this.put("is_reply_to_channel", it.isReplyToChannel)
                        this.put("poll_id", it.poll?.id ?: 0L)
                        this.put("serialized_data", it.serialize())
                        this.put("auto_resend_registered", it.isAutoResendRegistered)
                    }
                }
                User::class, Sender::class, Member::class, RestrictedUser::class -> {
                    this.put("user_id", content.userId)
                    this.put("user_nickname", content.nickname)
                    this.put("user_plain_profile_url", content.plainProfileImageUrl)
                    this.put("user_require_auth", content.requireAuth)
                    this.put("user_updated_at", 0L) // Default value
                    this.put("user_hash", content._dbHash)
                    this.put("serialized_data", content.serialize())
                }
            }
        }
    }

    /**
     * Same column mapping as toContentValues(content), except that user_updated_at takes the given
     * dbUpdatedAt, which the conditional update compares against on later writes.
     */
    private fun User.toContentValues(dbUpdatedAt: Long): ContentValues {
        return ContentValues().apply {
            // As in cursorToEntity, the subject is User::class, so the User branch supplies the
            // columns.
            when (User::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    (this@toContentValues as BaseChannel)
                        .eitherGroupOrFeed { it.dbToContentValuesSetter(this@apply) }
                    this.put("serialized_data", (this@toContentValues as BaseChannel).serialize())
                    this.put("channel_type", (this@toContentValues as BaseChannel).channelType.value)
                }
                UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                    (this@toContentValues as BaseMessage).let {
                        this.put("channel_url", it.channelUrl)
                        this.put("channel_type", it.channelType.value)
                        this.put("message_id", it.messageId)
                        this.put("request_id", it.requestId)
                        this.put("created_at", it.createdAt)
                        this.put("updated_at", it.updatedAt)
                        this.put("sending_status", it.sendingStatus.value)
                        this.put("notification_message_status", it.notificationMessageStatus.value)
                        this.put("custom_type", it.customType)
                        this.put("sender_user_id", it._sender?.userId ?: "")

                        val messageType: String = when (it) {
                            is UserMessage -> MessageTypeFilter.USER.value
                            is BaseFileMessage -> MessageTypeFilter.FILE.value
                            is AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                        this.put("message_type", messageType)

                        this.put("parent_message_id", it.parentMessageId)
                        this.put("is_reply_to_channel", it.isReplyToChannel)
                        this.put("poll_id", it.poll?.id ?: 0L)
                        this.put("serialized_data", it.serialize())
                        this.put("auto_resend_registered", it.isAutoResendRegistered)
                    }
                }
                User::class, Sender::class, Member::class, RestrictedUser::class -> {
                    this.put("user_id", this@toContentValues.userId)
                    this.put("user_nickname", this@toContentValues.nickname)
                    this.put("user_plain_profile_url", this@toContentValues.plainProfileImageUrl)
                    this.put("user_require_auth", this@toContentValues.requireAuth)
                    // Stored timestamp that a later update's updatedAt must exceed for the row to
                    // change.
                    this.put("user_updated_at", dbUpdatedAt)
                    // Stored hash that a later update's _dbHash must differ from for the row to
                    // change.
                    this.put("user_hash", this@toContentValues._dbHash)
                    this.put("serialized_data", this@toContentValues.serialize())
                }
            }
        }
    }
}
