// Stand-in for the Sendbird Chat SDK (not served): told when the app goes to the foreground or the background.
package com.sendbird.android.auth

internal interface ApplicationStateListener {
    fun onEnterForeground()
    fun onEnterBackground()
}
