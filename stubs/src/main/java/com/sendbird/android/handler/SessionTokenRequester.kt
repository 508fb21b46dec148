// Stand-in for the Sendbird Chat SDK (not served): how the app answers the SDK's request for a
// new session token (a null token means the app has none to give).
package com.sendbird.android.handler

interface SessionTokenRequester {
    fun onSuccess(newToken: String?)
    fun onFail()
}
