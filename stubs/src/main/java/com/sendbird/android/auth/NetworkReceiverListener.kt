// Stand-in for the Sendbird Chat SDK (not served): told when the network comes up or goes down.
package com.sendbird.android.auth

internal interface NetworkReceiverListener {
    fun onNetworkConnected()
    fun onNetworkDisconnected()
}
