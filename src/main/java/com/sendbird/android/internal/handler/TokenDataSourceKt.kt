/*
 * Picks a sync cursor: a non-empty token wins as Left, else a non-null default timestamp as Right,
 * else null.
 */
@file:JvmName("TokenDataSourceKt")

package com.sendbird.android.internal.handler

import com.sendbird.android.auth.internal.utils.Either

internal fun TokenDataSource.getTokenOrTs(): Either<String, Long>? {
    val token = token.takeIf { !it.isNullOrEmpty() }
    if (token != null) {
        return Either.Left(token)
    }
    val ts = defaultTimestamp
    if (ts != null) {
        return Either.Right(ts)
    }
    return null
}
