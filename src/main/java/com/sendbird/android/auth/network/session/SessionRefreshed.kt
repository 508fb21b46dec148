/*
 * Success outcome, where firstRefresh is false when an earlier refresh already covered the
 * request.
 */
package com.sendbird.android.auth.network.session

internal data class SessionRefreshed(val firstRefresh: Boolean) : SessionRefreshResult()
