// Stand-in for the Sendbird Chat SDK (not served): told when a disconnect has finished.
package com.sendbird.android.handler

fun interface DisconnectHandler {
    fun onDisconnected()
}
