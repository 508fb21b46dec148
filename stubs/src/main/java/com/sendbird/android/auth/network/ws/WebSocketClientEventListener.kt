// Stand-in for the Sendbird Chat SDK (not served): told of the events of one web socket.
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.exception.SendbirdException

internal interface WebSocketClientEventListener {
    fun onOpened(webSocketId: String, dnsLookUpResult: DnsLookUpResult?)
    fun onClosed(webSocketId: String, unexpectedly: Boolean, e: SendbirdException, code: Int)
    fun onError(webSocketId: String, unexpectedly: Boolean, dnsLookUpResult: DnsLookUpResult?, e: SendbirdException)
    fun onMessage(webSocketId: String, payload: String)
}
