/*
 * Sealed base type for the results a session refresh task reports.
 */
package com.sendbird.android.internal.network.session

internal sealed class SessionRefreshResult
