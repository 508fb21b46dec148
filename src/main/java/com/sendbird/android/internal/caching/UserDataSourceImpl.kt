/*
 * Keeps users in two tiers, an in-memory map keyed by user ID and a database reached through the
 * user DAO, and sends each upsert or update to one or both according to DataSourceUpsertMode.
 * Every read and write of the map happens under userCacheLock, so a check followed by a put stays
 * atomic against other calls on this class. Memory writes replace an entry only when the incoming
 * params are newer and carry a different _dbHash. Database writes are handed to the base class's
 * addDBJob with the DAO call as the job.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class UserDataSourceImpl(
    override val context: SendbirdContext,
    override val db: DB
) : BaseDataSource<UserDao>(context, db, null), UserDataSource {
    /**
     * The lock is held around whole loops rather than single map calls, because the
     * ConcurrentHashMap alone makes each get and put atomic but not the compare-then-replace step
     * between them.
     */
    private val userCacheLock = ReentrantLock()
    private val userCache: MutableMap<String, UserCacheParams> = ConcurrentHashMap()

    /**
     * This is read from db on every access rather than stored, so it always reflects whatever
     * db.userDao currently returns.
     */
    override val dao: UserDao get() = db.userDao

    override fun clearDb(): Boolean {
        Logger.dev(">> UserDataSource::clearDb()")
        // Runs dao.clear() through addDBJobForced, and the job itself always yields true.
        return addDBJobForced(true, true) { dao ->
            dao.clear()
            true
        }
    }

    override fun clearMemoryCache() {
        Logger.dev(">> UserDataSource::clearMemoryCache()")
        userCacheLock.withLock {
            userCache.clear()
        }
    }

    /**
     * Removes each listed ID and returns only the users that were actually cached; unknown or
     * repeated IDs add nothing, so ["a", "a"] with "a" cached returns one user.
     */
    override fun deleteUsersFromMemCache(userIds: List<String>): List<User> {
        Logger.dev(">> UserDataSource::deleteUsersFromMemCache()")
        userCacheLock.withLock {
            val users = ArrayList<User>()
            for (userId in userIds) {
                userCache.remove(userId)?.also {
                    users.add(it.user)
                }
            }
            return users
        }
    }

    override fun getUserFromMemCache(userId: String): User? {
        Logger.dev(">> UserDataSource::getUserFromMemCache()")
        return userCacheLock.withLock { userCache[userId]?.user }
    }

    override fun updateUsers(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: DataSourceUpsertMode
    ): List<User> {
        Logger.d(">> UserDataSource::updateUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            DataSourceUpsertMode.MEMORY -> updateUsersToMemCache(userCacheParamsList)
            DataSourceUpsertMode.DB -> updateUsersToDb(userCacheParamsList)
            // Memory is written first and its result is dropped, so the list returned is the
            // database call's result.
            DataSourceUpsertMode.MEMORY_AND_DB -> {
                updateUsersToMemCache(userCacheParamsList)
                updateUsersToDb(userCacheParamsList)
            }
        }
    }

    override fun upsertUsers(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: DataSourceUpsertMode
    ): List<User> {
        Logger.dev(">> UserDataSource::upsertUsers(), userUpsertType: $userUpsertType")
        return when (userUpsertType) {
            DataSourceUpsertMode.MEMORY -> upsertUsersToMemCache(userCacheParamsList)
            DataSourceUpsertMode.DB -> upsertUsersToDb(userCacheParamsList)
            DataSourceUpsertMode.MEMORY_AND_DB -> {
                upsertUsersToMemCache(userCacheParamsList)
                upsertUsersToDb(userCacheParamsList)
            }
        }
    }

    private fun upsertUsersToMemCache(users: List<UserCacheParams>): List<User> {
        Logger.dev(">> UserDataSource::upsertUserToMemCache()")

        userCacheLock.withLock {
            val upsertedUsers = ArrayList<User>()
            for (user in users) {
                // A cached entry is replaced only if both tests pass: with a cached updatedAt of
                // 100, an incoming 100 is skipped, and an incoming 200 with an equal _dbHash is
                // skipped too.
                userCache[user.user.userId]?.let { cachedUserParams ->
                    if (cachedUserParams.updatedAt < user.updatedAt &&
                        cachedUserParams.user._dbHash != user.user._dbHash
                    ) {
                        // The map keeps a copy of the params holding user.clone(), while the
                        // returned list holds the caller's own User instance.
                        userCache[user.user.userId] = user.copy(user = user.user.clone())
                        upsertedUsers.add(user.user)
                    }
                    // else skip, since the cached user is not older than the parameter
                    // or has not changed.
                } ?: run {
                    // upsert user into memory cache since it does not exist in memory cache map.
                    userCache[user.user.userId] = user.copy(user = user.user.clone())
                    upsertedUsers.add(user.user)
                }
            }
            return upsertedUsers
        }
    }

    private fun upsertUsersToDb(users: List<UserCacheParams>): List<User> {
        Logger.dev(">> UserDataSource::upsertUsersToDb()")
        return addDBJob(emptyList()) { dao -> dao.upsertAll(users) }
    }

    private fun updateUsersToDb(users: List<UserCacheParams>): List<User> {
        Logger.dev(">> UserDataSource::updateUsersToDb()")
        return addDBJob(emptyList()) { dao -> dao.updateAll(users) }
    }

    /**
     * Unlike upsertUsersToMemCache, IDs that are not already in the map are ignored, so this never
     * adds entries.
     */
    private fun updateUsersToMemCache(users: List<UserCacheParams>): List<User> {
        Logger.dev(">> UserDataSource::updateUsersToMemCache()")
        userCacheLock.withLock {
            val updatedUsers = ArrayList<User>()
            for (update in users) {
                userCache[update.user.userId]?.let { cachedUserParams ->
                    if (cachedUserParams.updatedAt < update.updatedAt &&
                        cachedUserParams.user._dbHash != update.user._dbHash
                    ) {
                        userCache[update.user.userId] = update.copy(user = update.user.clone())
                        updatedUsers.add(update.user)
                    }
                    // else skip, since the cached user is not older than the parameter
                    // or has not changed.
                }
            }
            return updatedUsers
        }
    }
}
