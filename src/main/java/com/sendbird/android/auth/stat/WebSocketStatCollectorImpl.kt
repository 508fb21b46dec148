/*
 * Tracks each WebSocket connection attempt as a state machine and turns its transitions into stats
 * for StatCollectorManager. Each callback reads the current state and picks a next state only when
 * the event fits that state. It then hands the new state to changeState, which stores it and runs
 * that state's onStateChanged hook. Those hooks call back into appendStat and initializeState, so
 * a failed or disconnected attempt records its stat and reaches Idle within the same call. Every
 * entry point is synchronized on this instance, and because JVM locks are reentrant, these nested
 * calls go through on the same thread.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.exception.SendbirdException

internal class WebSocketStatCollectorImpl(
    private val statsCollectorManager: StatCollectorManager
) : WebSocketStatCollector {
    /**
     * Starts as Idle with no data, so the first attempt gets a fresh connection id and trial count
     * 1.
     */
    private var webSocketStatCollectorState: WebSocketStatCollectorState = WebSocketStatCollectorState.Idle()

    @Synchronized
    override fun appendStat(stat: DefaultStat) {
        statsCollectorManager.append(stat)
    }

    @Synchronized
    override fun initializeState() {
        Logger.d("initializeState")

        // Only the two ending states move on; from any other state this returns unchanged, so an
        // attempt in progress is not dropped.
        val newState = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.Disconnected -> state.toIdle()
            is WebSocketStatCollectorState.ConnectionFailed -> state.toIdle()
            else -> return
        }

        changeState(newState)
    }

    @Synchronized
    override fun onConnectionFailed(e: SendbirdException) {
        Logger.d("onConnectionFailed(e: $e)")

        val newState = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.ConnectionStarted -> state.toConnectionFailed(e)
            is WebSocketStatCollectorState.WsOpened -> state.toConnectionFailed(e)
            else -> return
        }

        changeState(newState)
    }

    @Synchronized
    override fun onDisconnected(code: Int, reason: String) {
        Logger.d("onDisconnected(code: $code, reason: $reason)")

        val newState = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.Connected -> state.toDisconnected(code, reason)
            else -> return
        }

        changeState(newState)
    }

    @Synchronized
    override fun onEnterBackground() {
        Logger.d("onEnterBackground")
        // Resets to an empty Idle whatever the current state, so an attempt in progress ends
        // without a stat and the next one gets a new id and trial 1.
        changeState(WebSocketStatCollectorState.Idle())
    }

    @Synchronized
    override fun onLogiReceived(logiEventCommand: LogiEventCommand) {
        Logger.d("onLogiReceived")

        // The login event settles an attempt only after the socket opened: Succeeded leads to
        // Connected, and Failed leads to ConnectionFailed carrying its exception.
        val newState = when (val state = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.WsOpened -> when (logiEventCommand) {
                is LogiEventCommand.Succeeded -> state.toConnected()
                is LogiEventCommand.Failed -> state.toConnectionFailed(logiEventCommand.exception)
            }

            else -> return
        }

        changeState(newState)
    }

    @Synchronized
    override fun onSessionError() {
        Logger.d("onSessionError")
        changeState(WebSocketStatCollectorState.Idle())
    }

    @Synchronized
    override fun onSessionRefreshed() {
        Logger.d("onSessionRefreshed")
        // Appends directly with a fixed code and the "session_expired" description, leaving the
        // state untouched.
        appendStat(
            WebSocketDisconnectedStat(
                errorCode = 400309,
                errorDescription = "session_expired"
            )
        )
    }

    @Synchronized
    override fun onWebSocketConnectionStarted(hostUrl: String) {
        Logger.d("onWebSocketConnectionStarted")

        val state = webSocketStatCollectorState
        // A start that arrives while another attempt is under way resets to an empty Idle instead
        // of starting, so a later onWebSocketOpened for it also lands on Idle.
        val newState = if (state is WebSocketStatCollectorState.Idle) {
            state.toConnectionStarted(hostUrl)
        } else {
            WebSocketStatCollectorState.Idle()
        }

        changeState(newState)
    }

    @Synchronized
    override fun onWebSocketOpened(dnsLookUpResult: DnsLookUpResult?) {
        Logger.d("onWebSocketOpened(dnsLookUpResult: $dnsLookUpResult)")

        val state = webSocketStatCollectorState
        val newState = if (state is WebSocketStatCollectorState.ConnectionStarted) {
            state.toWsOpened(dnsLookUpResult)
        } else {
            WebSocketStatCollectorState.Idle()
        }

        changeState(newState)
    }

    @Synchronized
    private fun changeState(nextState: WebSocketStatCollectorState) {
        val beforeSimpleName = webSocketStatCollectorState::class.simpleName
        val afterSimpleName = nextState::class.simpleName
        Logger.d("changeState $beforeSimpleName -> $afterSimpleName")

        // Stored before the hook runs, because hooks such as Disconnected's call initializeState,
        // which must already see this state to move it on to Idle.
        webSocketStatCollectorState = nextState

        nextState.onStateChanged(this)
    }
}
