package com.sendbird.android.internal.user

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.internal.caching.db.ContentProvider
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.caching.transaction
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
import java.io.IOException

/**
 * Implementation of the [UserDao] interface for handling [User] entities.
 *
 * This class manages CRUD operations for [User] entities in the database,
 * providing functionalities for inserting, updating, and fetching user data.
 * It also handles conversion between [ContentValues] and [User] entities.
 *
 * @constructor Creates an instance of [UserDaoImpl] with a writable and readable SQLiteDatabase.
 * @param reader Readable SQLiteDatabase instance.
 * @param writer Writable SQLiteDatabase instance.
 */
internal class UserDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : ContentProvider<User>(writer, reader), UserDao {
    /**
     * Returns the name of the table associated with the [User] entity.
     */
    override val tableName: String
        get() = "sendbird_user_table"

    /**
     * Retrieves a [User] entity based on the [userId]. If the entity exists, it returns the entity; otherwise,
     * it returns null.
     *
     * @param userId The unique identifier of the user.
     */
    @Throws(IOException::class)
    override operator fun get(userId: String): User? {
        // Looks up one user by user_id and rebuilds it from the stored serialized_data blob.
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::get()")
        // A null cursor from query falls through to the final null return.
        query(
            tableName,
            DbSet.USER_COLUMNS_SERIALIZE,
            "user_id = ?",
            arrayOf(userId),
            null
        )?.use {
            // A fresh cursor is before the first row, so isAfterLast is true here only when no row
            // matched.
            if (it.isAfterLast) return null
            // If several rows share the user_id, only the first is read.
            it.moveToFirst()
            return cursorToEntity(it)
        }
        return null
    }

    /**
     * Updates a [User] entity in the database. The update is successful only if the provided [User]'s updatedAt timestamp
     * is more recent than the one in the database.
     *
     * @param userCacheParams The [UserCacheParams] containing the [User] entity to be updated.
     * @return The number of rows affected.
     */
    override fun update(userCacheParams: UserCacheParams): Long {
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::update() userId:[${userCacheParams.user.userId}]")
        // The member extension below is used, so user_updated_at is stored as the given updatedAt
        // rather than 0.
        val values = userCacheParams.user.toContentValues(userCacheParams.updatedAt)
        // The row changes only when the stored timestamp is older and the stored hash differs. For
        // example, stored 100 with params 150 and a new hash updates one row; params 100 or an
        // equal hash updates none. A row whose user_hash is NULL never matches, since NOT (NULL =
        // x) is NULL in SQL.
        return update(
            tableName,
            values,
            "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
            arrayOf(
                userCacheParams.updatedAt.toString(),
                userCacheParams.user._dbHash.toString(),
                userCacheParams.user.userId
            )
        )
    }

    /**
     * Updates a list of [User] entities in the database within a transaction. Each entity's update is
     * conditioned on its updatedAt timestamp being more recent than the one in the database.
     *
     * @param userCacheParamsList The list of [UserCacheParams] containing [User] entities to be updated.
     * @return A list of successfully updated [User].
     */
    override fun updateAll(userCacheParamsList: List<UserCacheParams>): List<User> {
        // An empty list returns before opening a transaction.
        if (userCacheParamsList.isEmpty()) return emptyList()
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::updateAll() count: ${userCacheParamsList.size}")
        val successUsers = mutableListOf<User>()
        // All updates run in one write transaction on writer.
        return writer.transaction {
            userCacheParamsList.forEach { userCacheParams ->
                val values = userCacheParams.user.toContentValues(userCacheParams.updatedAt)
                // Uses the same timestamp-and-hash condition as update(), so stale or unchanged
                // users are skipped rather than failing.
                val updateRow = update(
                    tableName,
                    values,
                    "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
                    arrayOf(
                        userCacheParams.updatedAt.toString(),
                        userCacheParams.user._dbHash.toString(),
                        userCacheParams.user.userId
                    )
                )
                // Only users whose row actually changed are returned, in input order.
                if (updateRow > 0) {
                    successUsers.add(userCacheParams.user)
                }
            }
            successUsers
        }
    }

    /**
     * Inserts or updates a single [User] entity in the database.
     *
     * If the insert fails, it updates the existing entity instead. The operation is performed within
     * a database transaction to ensure data consistency.
     *
     * @param userCacheParams The [UserCacheParams] to be upserted.
     * @return The row ID of the inserted entity, or the number of updated rows.
     */
    override fun upsert(userCacheParams: UserCacheParams): Long {
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::upsert() userId:[${userCacheParams.user.userId}]")
        val values = userCacheParams.user.toContentValues(userCacheParams.updatedAt)
        // Insert then fallback update share one transaction, so no other write can land between
        // them.
        return writer.transaction {
            try {
                // insertOrThrow raises SQLException when the insert is rejected, such as a
                // constraint conflict; that is the signal that the row may already exist.
                insertOrThrow(tableName, values)
            } catch (e: SQLException) {
                // The fallback is the conditional update, so an existing row with a newer
                // timestamp or the same hash is left as is and 0 is returned.
                update(userCacheParams)
            }
        }
    }

    /**
     * Inserts or updates a list of [User] entities in the database within a transaction.
     *
     * For each entity, it either updates the existing record or inserts a new one.
     *
     * @param userCacheParamsList The list of [UserCacheParams] containing [User] entities to be upserted.
     * @return A list of successfully upserted [User].
     */
    override fun upsertAll(userCacheParamsList: List<UserCacheParams>): List<User> {
        if (userCacheParamsList.isEmpty()) return emptyList()
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::upsertAll() count: ${userCacheParamsList.size}")
        val successUsers = mutableListOf<User>()
        // The whole batch is one transaction; each item tries an insert first and falls back to
        // the conditional update.
        return writer.transaction {
            for (userCacheParams: UserCacheParams in userCacheParamsList) {
                val values = userCacheParams.user.toContentValues(userCacheParams.updatedAt)
                val result = try {
                    insertOrThrow(tableName, values)
                } catch (e: SQLException) {
                    update(userCacheParams)
                }
                // An insert returns a row id and an update returns a row count, so above zero
                // means the row was written by either path.
                if (result > 0) {
                    successUsers.add(userCacheParams.user)
                }
            }
            successUsers
        }
    }

    /**
     * Clears all entries from the [User] table in the database. This method should be used with caution
     * as it permanently deletes all user data.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::clear()")
        // A null where clause deletes every row in the table.
        delete(tableName, null, null)
    }

    /**
     * Returns the total count of [User] entities in the database.
     *
     * @return The count of [User] entities.
     */
    @Throws(IOException::class)
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> UserDaoImpl::count()")
        return count(tableName, null, null)
    }

    /**
     * Converts a database [Cursor] to an [User] entity.
     *
     * This method reads data from the [Cursor] and constructs a corresponding [User] object.
     * @param cursor [Cursor] instance for reading data from the database.
     */
    override fun cursorToEntity(cursor: Cursor): User? {
        // getColumnIndexOrThrow throws if serialized_data is missing from the projection.
        val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        // The subject is the constant User::class, so the match resolves to the User branch for
        // every cursor.
        return when (User::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                BaseChannel.createInstanceFromSerializedData(blob)?.also { channel ->
                    val syncedRangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    val syncedRangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    // A synced range is applied only when both ends are above zero; otherwise it
                    // is cleared.
                    if (syncedRangeOldest > 0L && syncedRangeLatest > 0L) {
                        val prevSyncDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { groupChannel ->
                            groupChannel.setSyncedRange(syncedRangeOldest, syncedRangeLatest, prevSyncDone)
                        }
                    } else {
                        channel.eitherGroupOrFeed { groupChannel -> groupChannel.clearSyncedRange() }
                    }
                    // rowid is read only if present in the cursor; a missing column is logged and
                    // leaves _dbRowId unchanged.
                    val rowId: Long? = try {
                        cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                    } catch (e: IllegalStateException) {
                        Logger.dev("Failed to get rowId from cursor: " + Log.getStackTraceString(e))
                        null
                    }
                    if (rowId != null) {
                        channel._dbRowId = rowId
                    }
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(blob)
            }
            User::class, Sender::class, Member::class, RestrictedUser::class -> {
                // The result is cast with as? User, so anything that is not a User yields null.
                User.buildFromSerializedData(blob)
            }
            else -> null
        } as? User
    }

    /**
     * Converts this [User] entity into [ContentValues].
     */
    override fun toContentValues(content: User): ContentValues {
        val value = ContentValues()
        // As in cursorToEntity, the subject is the constant User::class, so the User branch builds
        // the values.
        return when (User::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val baseChannel = content as BaseChannel
                baseChannel.eitherGroupOrFeed { groupChannel -> groupChannel.toContentValues(value) }
                value.put("serialized_data", baseChannel.serialize())
                value.put("channel_type", baseChannel.channelType.value)
                return value
            }
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                val baseMessage = content as BaseMessage
                value.put("channel_url", baseMessage.channelUrl)
                value.put("channel_type", baseMessage.channelType.value)
                value.put("message_id", baseMessage.messageId)
                value.put("request_id", baseMessage.requestId)
                value.put("created_at", baseMessage.createdAt)
                value.put("updated_at", baseMessage.updatedAt)
                value.put("sending_status", baseMessage.sendingStatus.value)
                value.put("notification_message_status", baseMessage.notificationMessageStatus.value)
                value.put("custom_type", baseMessage.customType)
                // A message without a sender stores an empty sender_user_id.
                value.put("sender_user_id", baseMessage._sender?.userId.orEmpty())
                // Types other than user, file and admin store an empty message_type.
                value.put("message_type", when (baseMessage) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is BaseFileMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                })
                value.put("parent_message_id", baseMessage.parentMessageId)
                value.put("is_reply_to_channel", baseMessage.isReplyToChannel)
                // A message without a poll stores poll_id 0.
                value.put("poll_id", baseMessage.poll?.id ?: 0L)
                value.put("serialized_data", baseMessage.serialize())
                value.put("auto_resend_registered", baseMessage.isAutoResendRegistered)
                return value
            }
            User::class, Sender::class, Member::class, RestrictedUser::class -> {
                value.put("user_id", content.userId)
                value.put("user_nickname", content.nickname)
                value.put("user_plain_profile_url", content.plainProfileImageUrl)
                value.put("user_require_auth", content.requireAuth)
                // This path always stores user_updated_at as 0, so a later conditional update with
                // any positive updatedAt and a different hash will replace the row.
                value.put("user_updated_at", 0L)
                // user_hash is what the conditional update compares to skip writes of unchanged
                // users.
                value.put("user_hash", content._dbHash)
                value.put("serialized_data", content.serialize())
                return value
                // BaseMessage, BaseChannel, Member, Sender and User share User as the parent class.
                // Each type must return its own ContentValue.
            }
            else -> value
        }
    }

    /**
     * Converts this [User] entity into [ContentValues] to be inserted or updated
     * in the database.
     *
     * @param dbUpdatedAt The timestamp indicating the last time this [User] was updated
     * in the database, represented as a [Long].
     * @return The resulting [ContentValues] representation of the [User] entity,
     * ready for database operations.
     */
    fun User.toContentValues(dbUpdatedAt: Long): ContentValues {
        val value = ContentValues()
        // The subject is the constant User::class, so the User branch is the one taken.
        return when (User::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val baseChannel = this as BaseChannel
                baseChannel.eitherGroupOrFeed { groupChannel -> groupChannel.toContentValues(value) }
                value.put("serialized_data", baseChannel.serialize())
                value.put("channel_type", baseChannel.channelType.value)
                return value
            }
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                val baseMessage = this as BaseMessage
                value.put("channel_url", baseMessage.channelUrl)
                value.put("channel_type", baseMessage.channelType.value)
                value.put("message_id", baseMessage.messageId)
                value.put("request_id", baseMessage.requestId)
                value.put("created_at", baseMessage.createdAt)
                value.put("updated_at", baseMessage.updatedAt)
                value.put("sending_status", baseMessage.sendingStatus.value)
                value.put("notification_message_status", baseMessage.notificationMessageStatus.value)
                value.put("custom_type", baseMessage.customType)
                value.put("sender_user_id", baseMessage._sender?.userId.orEmpty())
                value.put("message_type", when (baseMessage) {
                    is UserMessage -> MessageTypeFilter.USER.value
                    is BaseFileMessage -> MessageTypeFilter.FILE.value
                    is AdminMessage -> MessageTypeFilter.ADMIN.value
                    else -> ""
                })
                value.put("parent_message_id", baseMessage.parentMessageId)
                value.put("is_reply_to_channel", baseMessage.isReplyToChannel)
                value.put("poll_id", baseMessage.poll?.id ?: 0L)
                value.put("serialized_data", baseMessage.serialize())
                value.put("auto_resend_registered", baseMessage.isAutoResendRegistered)
                return value
            }
            User::class, Sender::class, Member::class, RestrictedUser::class -> {
                value.put("user_id", userId)
                value.put("user_nickname", nickname)
                value.put("user_plain_profile_url", plainProfileImageUrl)
                value.put("user_require_auth", requireAuth)
                // This value is compared by the next conditional update; for example, a row
                // written with 150 accepts only a later update carrying more than 150.
                value.put("user_updated_at", dbUpdatedAt)
                value.put("user_hash", _dbHash)
                value.put("serialized_data", serialize())
                return value
                // BaseMessage, BaseChannel, Member, Sender and User share User as the parent class.
                // Each type must return its own ContentValue.
            }
            else -> value
        }
    }
}
