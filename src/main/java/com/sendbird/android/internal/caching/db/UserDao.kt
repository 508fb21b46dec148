/*
 * Declares user persistence keyed by userId, where single upsert and update return Long and the
 * list versions return List<User>, the values that UserDataSourceImpl's database paths return.
 */
package com.sendbird.android.internal.caching.db

import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.user.User
import java.io.IOException

internal interface UserDao : BaseDao {
    fun upsert(userCacheParams: UserCacheParams): Long

    fun upsertAll(userCacheParamsList: List<UserCacheParams>): List<User>

    @Throws(IOException::class)
    fun get(userId: String): User?

    @Throws(IOException::class)
    fun count(): Int

    fun updateAll(userCacheParamsList: List<UserCacheParams>): List<User>

    fun update(userCacheParams: UserCacheParams): Long
}
