// Stand-in for the Sendbird Chat SDK (not served): collects the statistics of the web socket connection.
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.exception.SendbirdException

internal interface WebSocketStatCollector {
    fun appendStat(stat: DefaultStat)
    fun initializeState()
    fun onConnectionFailed(e: SendbirdException)
    fun onDisconnected(code: Int, reason: String)
    fun onEnterBackground()
    fun onLogiReceived(logiEventCommand: LogiEventCommand)
    fun onSessionError()
    fun onSessionRefreshed()
    fun onWebSocketConnectionStarted(hostUrl: String)
    fun onWebSocketOpened(dnsLookUpResult: DnsLookUpResult?)
}
