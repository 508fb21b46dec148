/*
 * Owns the local SQLite cache. open() builds a database helper, takes writable and readable
 * handles, and wraps them in channel, message and user DAOs, while close() releases the helper and
 * clears isOpened. isOpened gates clearAll() and turns a repeated open() into a no-op that still
 * reports start and completion to the handler. open() and close() are synchronized on the
 * instance, so they never interleave.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.SQLException
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl
import com.sendbird.android.internal.user.UserDaoImpl

internal open class PlainDB : DB {
    override var isOpened = false
        internal set

    override var channelDao: BaseChannelDao? = null
        internal set

    override var messageDao: MessageDao? = null
        internal set

    override var userDao: UserDao? = null
        internal set

    private var helper: PlainDatabaseHelper? = null

    /**
     * Does nothing while closed. The DAOs stay set after close(), so this check is what keeps
     * clearing away from released handles.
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

    /**
     * Open so a subclass can supply its own helper. open() calls it only when the database isn't
     * already open.
     */
    open fun createDatabaseHelper(context: Context, handler: DBInitHandler): PlainDatabaseHelper {
        return PlainDatabaseHelper(context, handler)
    }

    @Synchronized
    @Throws(SQLException::class)
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: $isOpened")
        handler.onStarted()

        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // If getting a database throws, the handler has seen onStarted() but not onCompleted(),
        // and no field has changed yet.
        val helper = createDatabaseHelper(context, handler)

        val writableDB = helper.writableDatabase
        val readableDB = helper.readableDatabase

        this.channelDao = BaseChannelDaoImpl(writableDB, readableDB)
        this.messageDao = MessageDaoImpl(writableDB, readableDB)
        this.userDao = UserDaoImpl(writableDB, readableDB)

        // The helper and the flag are set only after all three DAOs exist, so isOpened is never
        // true while a DAO is missing.
        this.helper = helper
        isOpened = true
        handler.onCompleted()
        return this
    }
}
