/*
 * Code 400302 and token-revoke errors both count as clear-user-data errors.
 */
package com.sendbird.android.exception

internal fun SendbirdException.isClearUserDataErrorCode(): Boolean = SendbirdException.isTokenRevokeError(code) || code == 400302
