/*
 * Outcome where the session cannot be renewed, such as a revoked token or the app declining.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRevoked(val error: SendbirdException) : SessionRefreshResult()
