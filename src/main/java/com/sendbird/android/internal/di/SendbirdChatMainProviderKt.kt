/*
 * Supplies the default DB and command factory providers used when none are passed in; the DB
 * choice depends on whether the cache config carries a SQLCipher setup.
 */
@file:JvmName("SendbirdChatMainProviderKt")

package com.sendbird.android.internal.di

import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.internal.caching.CacheDatabase
import com.sendbird.android.internal.caching.PlainDB
import com.sendbird.android.internal.caching.SqlcipherDB
import com.sendbird.android.internal.command.ChatCommandFactory
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.InitParams

internal val defaultDbProvider = object : DBProvider {
    override fun provide(initParams: InitParams): CacheDatabase {
        val sqlCipherConfig = initParams.localCacheConfig.sqlCipherConfig
        // With a cipher config, the native sqlcipher library is loaded before the encrypted DB is
        // built; loadLibrary throws if the library cannot be found, and that error is not caught
        // here.
        if (sqlCipherConfig != null) {
            Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher")
            System.loadLibrary("sqlcipher")
            return SqlcipherDB(sqlCipherConfig.password, sqlCipherConfig.licenseCode)
        } else {
            Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db")
            return PlainDB()
        }
    }
}

internal val defaultCommandFactoryProvider = object : CommandFactoryProvider {
    override fun provide(context: SendbirdContext): CommandFactory {
        // Each call builds a new factory bound to the given context.
        return ChatCommandFactory(context)
    }
}
