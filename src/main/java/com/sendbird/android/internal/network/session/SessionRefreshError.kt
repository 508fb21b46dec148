/*
 * Refresh outcome carrying the exception that a refresh attempt failed with.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.exception.SendbirdException

internal data class SessionRefreshError(val error: SendbirdException) : SessionRefreshResult()
