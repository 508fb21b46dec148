/*
 * Declares the user cache operations over a memory cache and a database: upserting and updating
 * user lists, with the mode defaulting to MEMORY_AND_DB, removing or reading users in memory, and
 * clearing either store.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.user.User

internal interface UserDataSource {
    fun upsertUsers(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: DataSourceUpsertMode = DataSourceUpsertMode.MEMORY_AND_DB,
    ): List<User>

    fun updateUsers(
        userCacheParamsList: List<UserCacheParams>,
        userUpsertType: DataSourceUpsertMode = DataSourceUpsertMode.MEMORY_AND_DB,
    ): List<User>

    fun deleteUsersFromMemCache(userIds: List<String>): List<User>

    fun getUserFromMemCache(userId: String): User?

    fun clearMemoryCache()

    fun clearDb(): Boolean
}
