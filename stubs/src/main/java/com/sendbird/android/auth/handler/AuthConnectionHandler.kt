// Stand-in for the Sendbird Chat SDK (not served): told of the connection events of the current user.
package com.sendbird.android.auth.handler

interface AuthConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}
