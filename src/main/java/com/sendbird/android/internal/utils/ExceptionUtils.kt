/*
 * Classifies integer error codes. Session-related means expiration or revocation, and clearing
 * user data covers the revocation codes plus 400302, which also counts as expiration.
 */
package com.sendbird.android.internal.utils

internal val ChannelDeletedErrorCodes = setOf(
    900020,
    900500,
    400108,
    400201
)

internal fun Int.isSessionRelatedError(): Boolean = isSessionExpirationError() || isTokenRevokeError()

internal fun Int.isSessionExpirationError(): Boolean =
    this == 400302 || this == 400309

internal fun Int.isTokenRevokeError(): Boolean = this == 400310 ||
    this == 400301 ||
    this == 400300

internal fun Int.isClearUserDataErrorCode(): Boolean = isTokenRevokeError() || this == 400302
