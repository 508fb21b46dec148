/*
 * Sorts integer error codes into overlapping groups by fixed membership: for example, 400302
 * counts as session expiration, session related and clear-user-data, but not as token revoke.
 */
package com.sendbird.android.auth.util

val AutoResendableErrorCodes: Set<Int> = setOf(800101, 800200, 800210)
val Int.isClearUserDataErrorCode: Boolean
    get() = this.isTokenRevokeError || this == 400302
val Int.isSessionExpirationError: Boolean
    get() = this == 400302 || this == 400309
val Int.isSessionRelatedError: Boolean
    get() = this.isSessionExpirationError || this.isTokenRevokeError
val Int.isTokenRevokeError: Boolean
    get() = this == 400310 || this == 400301 || this == 400300
