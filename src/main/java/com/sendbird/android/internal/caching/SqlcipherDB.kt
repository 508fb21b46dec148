/*
 * Opens a SQLCipher cache database keyed with the given password and exposes channel, message and
 * user DAOs built over its writable and readable handles. open and close are synchronized on the
 * instance. open reports progress through the DBInitHandler's onStarted and onCompleted callbacks,
 * and a repeated call after a successful open only reports completion. The DAOs stay null and
 * isOpened stays false until open succeeds. close marks the database closed but keeps the DAO
 * references.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import com.sendbird.android.internal.user.SqlcipherUserDaoImpl
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDB(
    private val password: String,
    private val licenseCode: String?,
) : CacheDatabase {
    /**
     * Assigned only at the end of a successful open, so a close before that only resets isOpened.
     */
    private var helper: SqlcipherDatabaseHelper? = null

    override var channelDao: BaseChannelDao? = null
        private set
    override var messageDao: MessageDao? = null
        private set
    override var userDao: UserDao? = null
        private set
    override var isOpened = false
        private set

    /**
     * Does nothing while closed; the null-safe calls skip any DAO that was never created.
     */
    override fun clearAll() {
        if (isOpened) {
            channelDao?.clear()
            messageDao?.clear()
            userDao?.clear()
        }
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        helper?.close()
        isOpened = false
    }

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): CacheDatabase {
        Logger.it(PredefinedTag.DB, ">> DB::open()")
        handler.onStarted()

        return if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            this
        } else {
            // Runs on every open that finds the database closed, including a reopen after close.
            System.loadLibrary("sqlcipher")

            // Only logs the corruption; no other action is taken here.
            val sqliteErrorHandler = DatabaseErrorHandler { _ ->
                Logger.dt(PredefinedTag.DB, "Database corruption detected")
            }

            val sqliteDatabaseHook = object : SQLiteDatabaseHook {
                override fun preKey(connection: SQLiteConnection) {
                    if (licenseCode != null) {
                        val formattedSQL = String.format("PRAGMA cipher_license = '%s';", licenseCode)
                        connection.executeForString(formattedSQL, arrayOf(), null)
                    }
                }

                override fun postKey(connection: SQLiteConnection) {
                    // Nothing to do
                }
            }

            // The 1 is the minimum supported version; the database name and current version come
            // from the handler.
            val sqliteDatabaseHelper = SqlcipherDatabaseHelper(
                context.applicationContext,
                handler,
                password,
                1,
                sqliteErrorHandler,
                sqliteDatabaseHook,
                true
            )

            // sleep before open db
            Thread.sleep(3000L)

            // Getting the writable database first makes the helper run its create or upgrade
            // callbacks; every DAO then receives both handles.
            val db = sqliteDatabaseHelper.writableDatabase
            val roDb = sqliteDatabaseHelper.readableDatabase
            channelDao = SqlcipherBaseChannelDaoImpl(db, roDb)
            messageDao = SqlcipherMessageDaoImpl(db, roDb)
            userDao = SqlcipherUserDaoImpl(db, roDb)

            // The helper and isOpened are set only after all DAOs exist, so an exception above
            // leaves the instance closed.
            helper = sqliteDatabaseHelper
            isOpened = true
            handler.onCompleted()
            this
        }
    }
}
