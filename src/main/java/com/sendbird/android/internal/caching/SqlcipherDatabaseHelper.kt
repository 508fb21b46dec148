/*
 * Wraps the SQLCipher open helper to create and migrate the cache schema of channel, message and
 * user tables, taking the database name and version from the DBInitHandler. The helper calls
 * onConfigure, then onCreate or onUpgrade as needed, then onOpen, and each step notifies the
 * handler. Upgrades branch on the stored version: anything older than 4005 rebuilds the channel
 * and message tables, while newer versions apply only the steps for each threshold they are below.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.auth.pref.LocalCachePrefs
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

internal open class SqlcipherDatabaseHelper(
    context: Context,
    val handler: DBInitHandler,
    password: String,
    minimumSupportedVersion: Int,
    errorHandler: DatabaseErrorHandler?,
    databaseHook: SQLiteDatabaseHook?,
    enableWriteAheadLogging: Boolean
) : SQLiteOpenHelper(
    context.applicationContext,
    handler.dbName,
    password,
    null,
    handler.dbVersion,
    minimumSupportedVersion,
    errorHandler,
    databaseHook,
    enableWriteAheadLogging
) {
    /**
     * Turns off write-ahead logging on each connection it configures, after the base configuration
     * has run.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        db.disableWriteAheadLogging()
    }

    /**
     * Runs only for a database with no schema yet; the handler is told first, then all three
     * tables are created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        handler.onCreate()
        db.execSQL(CREATE_CHANNEL_TABLE_QUERY)
        db.execSQL(CREATE_MESSAGE_TABLE_QUERY)
        db.execSQL(CREATE_USER_TABLE_QUERY)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    /**
     * For example, oldVersion 4006 skips the first inner step and runs the 4007 and 4008 steps:
     * user table creation, chunk reset and the last message timestamp update. Anything below 4005
     * rebuilds instead, and since the recreated tables already carry the later columns, no inner
     * step runs for it.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        handler.onUpgrade(oldVersion, newVersion)
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
            // The rebuild leaves the user table alone, so it is created here if missing; IF NOT
            // EXISTS makes this a no-op when it already exists.
            createUserTable(db)
            resetAllMessageChunk(db)
        } else {
            if (oldVersion < 4006) {
                addMessageStatus(db)
                deleteAllFeedNotifications(db)
            }
            if (oldVersion < 4007) {
                createUserTable(db)
                resetAllMessageChunk(db)
            }
            if (oldVersion < 4008) {
                updateEmptyChannelLastMessageTs(db)
            }
        }
    }

    private fun addMessageStatus(db: SQLiteDatabase) {
        // Existing rows get NONE, the same default the create statement uses, so upgraded and new
        // databases share one message schema.
        db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'")
    }

    private fun updateEmptyChannelLastMessageTs(db: SQLiteDatabase) {
        // Only channels with has_last_message 0 change; created_at is divided by 1000, so for
        // example 5000 becomes 5.
        db.execSQL("UPDATE sendbird_channel_table SET last_message_ts = created_at / 1000 WHERE has_last_message = 0")
    }

    /**
     * Deletes every cached message whose channel_type equals the FEED type's value; messages of
     * other channel types are kept.
     */
    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        db.delete(
            "sendbird_message_table",
            "channel_type = '${ChannelType.FEED.value}'",
            null
        )
    }

    /**
     * Nulls every channel's oldest and latest synced bounds and sets the previous-done flag to 0;
     * message rows are not touched.
     */
    private fun resetAllMessageChunk(db: SQLiteDatabase) {
        val sql = "UPDATE sendbird_channel_table SET " +
            "synced_range_oldest = NULL, " +
            "synced_range_latest = NULL, " +
            "synced_range_prev_done = 0"
        db.execSQL(sql)
    }

    /**
     * Only the channel and message tables are dropped and recreated, and the channel sync data
     * kept in preferences is removed along with them.
     */
    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
        db.execSQL(CREATE_CHANNEL_TABLE_QUERY)
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
        db.execSQL(CREATE_MESSAGE_TABLE_QUERY)

        LocalCachePrefs.removeChannelSyncData()
    }

    private fun createUserTable(db: SQLiteDatabase) {
        db.execSQL(CREATE_USER_TABLE_QUERY)
    }

    private companion object {
        const val CREATE_CHANNEL_TABLE_QUERY =
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
        /**
         * The primary key spans channel_url, message_id and request_id, so one message_id can
         * appear with different request_id values.
         */
        const val CREATE_MESSAGE_TABLE_QUERY =
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))"
        const val CREATE_USER_TABLE_QUERY =
            "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)"
    }
}
