/*
 * Sealed root that every session refresh outcome extends, so callers can match outcomes
 * exhaustively.
 */
package com.sendbird.android.auth.network.session

internal sealed class SessionRefreshResult
