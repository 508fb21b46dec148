/*
 * Wraps an AuthSessionTokenRequester as a SessionTokenRequester, passing both callbacks straight
 * through.
 */
package com.sendbird.android.handler

import com.sendbird.android.auth.handler.AuthSessionTokenRequester

fun AuthSessionTokenRequester.toSessionTokenRequester(): SessionTokenRequester =
    object : SessionTokenRequester {
        // The labeled this reaches the receiver, because a bare onSuccess would call this override
        // recursively.
        override fun onSuccess(newToken: String?) = this@toSessionTokenRequester.onSuccess(newToken)
        override fun onFail() = this@toSessionTokenRequester.onFail()
    }
