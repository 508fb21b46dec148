/*
 * Declares the WebSocket connection contract. Listeners subscribe through Publisher, connect opens
 * a socket to the given host with either a pair of strings or a single string, send writes a
 * command, startPinger starts pings and disconnect shuts the connection down.
 */
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdException

/**
 * WebSocket Connection을 담당한다.
 */
internal interface WebSocketClient : Publisher<WebSocketClientEventListener> {
    enum class State {
        IDLE, CLOSED, CONNECTING, CONNECTED
    }

    /**
     * @param wsHostUrl 소켓 호스트
     */
    @Throws(SendbirdException::class)
    fun connect(tokenOrKey: Either<Pair<String, String?>, String>, wsHostUrl: String): String?

    /**
     * WebSocket Connection을 shutdown 한다.
     */
    fun disconnect()

    @Throws(SendbirdException::class)
    fun send(command: SendSBCommand)

    /**
     * WebSocket ping 전송을 시작한다.
     */
    fun startPinger()
}
