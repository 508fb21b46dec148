// Stand-in for the Sendbird Chat SDK (not served): how the app hands back a new session token
// when the SDK asks for one.
package com.sendbird.android.auth.handler

interface AuthSessionTokenRequester {
    fun onSuccess(newToken: String?)
    fun onFail()
}
