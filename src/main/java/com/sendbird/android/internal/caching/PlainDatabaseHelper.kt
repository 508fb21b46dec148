/*
 * Creates and migrates the cache schema of channel, message and user tables, taking the database
 * name and version from the DBInitHandler. SQLiteOpenHelper calls onConfigure first, then onCreate
 * for a new file or onUpgrade for an older version, then onOpen. Each step is logged and reported
 * to the handler. Upgrades run version-gated steps in order, so a database several versions behind
 * applies every later step.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sendbird.android.auth.pref.LocalCachePrefs
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag

private const val TABLE_CHANNEL = "sendbird_channel_table"
private const val TABLE_MESSAGE = "sendbird_message_table"

/**
 * All three statements use IF NOT EXISTS, so running them against a database that already has the
 * table is harmless. Messages are keyed by channel_url, message_id and request_id together.
 */
private const val SQL_CREATE_CHANNEL_TABLE = "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
private const val SQL_CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))"
private const val SQL_CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)"

internal open class PlainDatabaseHelper(
    context: Context,
    val handler: DBInitHandler
) : SQLiteOpenHelper(context.applicationContext, handler.dbName, null, handler.dbVersion) {
    /**
     * Runs only for a new database file, and the handler hears onCreate before the tables are
     * made.
     */
    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        handler.onCreate()

        db.execSQL(SQL_CREATE_CHANNEL_TABLE)
        db.execSQL(SQL_CREATE_MESSAGE_TABLE)
        db.execSQL(SQL_CREATE_USER_TABLE)
    }

    /**
     * Drops and rebuilds the channel and message tables, losing every cached row in them. The user
     * table is left alone.
     */
    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_CHANNEL")
        db.execSQL(SQL_CREATE_CHANNEL_TABLE)

        db.execSQL("DROP TABLE IF EXISTS $TABLE_MESSAGE;")
        db.execSQL(SQL_CREATE_MESSAGE_TABLE)

        // Channel sync state kept in preferences is removed together with the rows it described.
        LocalCachePrefs.removeChannelSyncData()
    }

    private fun createUserTable(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_USER_TABLE)
    }

    /**
     * Sets every channel's synced range columns to NULL and its prev-done flag to 0.
     */
    private fun resetAllMessageChunk(db: SQLiteDatabase) {
        val sql = "UPDATE $TABLE_CHANNEL " +
            "SET synced_range_oldest = NULL, " +
            "synced_range_latest = NULL, " +
            "synced_range_prev_done = 0"
        db.execSQL(sql)
    }

    /**
     * For channels without a last message, last_message_ts becomes created_at / 1000 using SQLite
     * integer division. For example, a created_at of 12345 gives 12.
     */
    private fun updateEmptyChannelLastMessageTs(db: SQLiteDatabase) {
        val sql = "UPDATE $TABLE_CHANNEL " +
            "SET last_message_ts = created_at / 1000 " +
            "WHERE has_last_message = 0"
        db.execSQL(sql)
    }

    /**
     * Deletes every cached message whose channel_type equals the feed channel type's value.
     */
    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        db.delete(
            TABLE_MESSAGE,
            "channel_type = '${ChannelType.FEED.value}'",
            null
        )
    }

    /**
     * New databases already get this column from SQL_CREATE_MESSAGE_TABLE. SQLite rejects adding a
     * column that already exists, so this must stay limited to databases below 4006.
     */
    private fun addMessageStatus(db: SQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE $TABLE_MESSAGE " +
                "ADD notification_message_status TEXT DEFAULT 'NONE'"
        )
    }

    /**
     * The handler is notified before any migration step runs.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        handler.onUpgrade(oldVersion, newVersion)

        // Below 4005 the cache is rebuilt and the method returns early, so the 4006 to 4008 steps
        // never run after a rebuild.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
            createUserTable(db)
            resetAllMessageChunk(db)
            return
        }

        // For example, oldVersion 4005 runs the 4006, 4007 and 4008 steps in that order, while
        // oldVersion 4007 runs only the 4008 step.
        if (oldVersion < 4006) {
            addMessageStatus(db)
            deleteAllFeedNotifications(db)
        }

        // createUserTable is a no-op if the user table already exists, because its statement uses
        // IF NOT EXISTS.
        if (oldVersion < 4007) {
            createUserTable(db)
            resetAllMessageChunk(db)
        }

        if (oldVersion < 4008) {
            updateEmptyChannelLastMessageTs(db)
        }
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    /**
     * Write-ahead logging is turned off here, before the database is opened for use.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        db.disableWriteAheadLogging()
    }
}
