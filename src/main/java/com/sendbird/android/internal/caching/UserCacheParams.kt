/*
 * Holds a user together with an updatedAt value for one cache write.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.user.User

internal data class UserCacheParams(val user: User, val updatedAt: Long)
