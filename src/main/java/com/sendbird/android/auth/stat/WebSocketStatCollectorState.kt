/*
 * Models the steps of one connection attempt as immutable states, each carrying the figures
 * gathered so far. A state builds its successor only through its to… methods. These copy the host,
 * connection id, start time and trial count forward and add latencies measured as deviceTimestamp
 * minus the start time. onStateChanged runs after the collector stores a state: Connected,
 * Disconnected and ConnectionFailed turn their data into stats. The two ending states then ask the
 * collector to reset, so the chain returns to Idle.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.internal.utils.deviceTimestamp
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.stat.WebSocketStatData.ConnectedStatData
import com.sendbird.android.auth.stat.WebSocketStatData.ConnectionFailedStatData
import com.sendbird.android.auth.stat.WebSocketStatData.ConnectionStartedStatData
import com.sendbird.android.auth.stat.WebSocketStatData.DisconnectedStatData
import com.sendbird.android.auth.stat.WebSocketStatData.IdleStatData
import com.sendbird.android.auth.stat.WebSocketStatData.WsOpenedStatData
import com.sendbird.android.exception.SendbirdException
import java.util.UUID.randomUUID

internal sealed interface WebSocketStatCollectorState {
    val stateName: String
        get() = this::class.java.simpleName

    /**
     * This default only logs; Idle, ConnectionStarted and WsOpened keep it.
     */
    fun onStateChanged(webSocketStatCollector: WebSocketStatCollector) {
        Logger.d("$stateName onStateChanged()")
    }

    data class Connected(val data: ConnectedStatData) : WebSocketStatCollectorState {
        override fun onStateChanged(webSocketStatCollector: WebSocketStatCollector) {
            super.onStateChanged(webSocketStatCollector)

            createStat()?.let {
                webSocketStatCollector.appendStat(it)
            }
        }

        private fun createStat(): DefaultStat? {
            // A stat is made only when a start time and an open latency above zero were recorded;
            // if the start and open timestamps are equal, the latency is 0 and no stat is
            // appended.
            return if (data.connectionStartedAt <= 0 || data.webSocketOpenedLatency <= 0) {
                null
            } else {
                // Success is still flagged with its own code and description when DNS needed the
                // fallback; otherwise both stay null.
                WebSocketConnectionStat(
                    connectionId = data.connectionId,
                    hostUrl = data.hostUrl,
                    success = true,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    accumulatedTrial = data.accumulatedTrial,
                    logiReceivedLatency = data.logiReceivedLatency,
                    errorCode = if (data.dnsLookUpResult == DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS) 800210 else null,
                    errorDescription = if (data.dnsLookUpResult == DnsLookUpResult.SUCCEEDED_WITH_FALLBACK_DNS) "WebSocket connection succeeded with fallback DNS" else null,
                )
            }
        }

        fun toDisconnected(
            errorCode: Int,
            reason: String
        ): Disconnected {
            // Only the host, the id and the close code and reason go forward, because the
            // disconnected stat needs nothing else.
            return Disconnected(DisconnectedStatData(data.hostUrl, data.connectionId, errorCode, reason))
        }
    }

    data class Disconnected(val data: DisconnectedStatData) : WebSocketStatCollectorState {
        override fun onStateChanged(webSocketStatCollector: WebSocketStatCollector) {
            super.onStateChanged(webSocketStatCollector)

            // Appends before initializeState, because that call replaces this state with Idle
            // straight away.
            webSocketStatCollector.appendStat(createStat())
            webSocketStatCollector.initializeState()
        }

        private fun createStat(): DefaultStat {
            return WebSocketDisconnectedStat(
                errorCode = data.errorCode,
                errorDescription = data.reason
            )
        }

        fun toIdle(): Idle {
            // Treats the next attempt as a new connection, with a fresh id and the trial count
            // back to 1.
            return Idle(IdleStatData(data.hostUrl, randomUUID().toString(), 1))
        }
    }

    data class ConnectionFailed(val data: ConnectionFailedStatData) : WebSocketStatCollectorState {
        override fun onStateChanged(webSocketStatCollector: WebSocketStatCollector) {
            super.onStateChanged(webSocketStatCollector)

            createStat()?.let {
                webSocketStatCollector.appendStat(it)
            }
            // Runs even when no stat was built, so every failure returns to Idle.
            webSocketStatCollector.initializeState()
        }

        private fun createStat(): DefaultStat? {
            // A failure before the socket opened still passes, since ConnectionStarted stores its
            // elapsed time as the open latency and leaves logiReceivedLatency null.
            return if (data.connectionStartedAt <= 0 || data.webSocketOpenedLatency <= 0) {
                null
            } else {
                WebSocketConnectionStat(
                    connectionId = data.connectionId,
                    hostUrl = data.hostUrl,
                    success = false,
                    webSocketOpenedLatency = data.webSocketOpenedLatency,
                    accumulatedTrial = data.accumulatedTrial,
                    logiReceivedLatency = data.logiReceivedLatency,
                    errorCode = data.e.code,
                    errorDescription = data.e.message
                )
            }
        }

        fun toIdle(): Idle {
            // Keeps the connection id and counts up: a first failure at trial 1 leaves Idle at
            // trial 2, and the next start reuses both.
            return Idle(IdleStatData(data.hostUrl, data.connectionId, data.accumulatedTrial + 1))
        }
    }

    data class WsOpened(val data: WsOpenedStatData) : WebSocketStatCollectorState {
        /**
         * Both latencies run from connection start: started at 1000, opened at 1040 and login at
         * 1100 give an open latency of 40 and a login latency of 100.
         */
        fun toConnected(): Connected {
            return Connected(
                ConnectedStatData(
                    data.hostUrl,
                    data.connectionId,
                    data.connectionStartedAt,
                    data.accumulatedTrial,
                    data.webSocketOpenedLatency,
                    deviceTimestamp - data.connectionStartedAt,
                    data.dnsLookUpResult
                )
            )
        }

        fun toConnectionFailed(e: SendbirdException): ConnectionFailed {
            return ConnectionFailed(
                ConnectionFailedStatData(
                    data.hostUrl,
                    data.connectionId,
                    data.connectionStartedAt,
                    data.accumulatedTrial,
                    data.webSocketOpenedLatency,
                    deviceTimestamp - data.connectionStartedAt,
                    e
                )
            )
        }
    }

    data class ConnectionStarted(val data: ConnectionStartedStatData) : WebSocketStatCollectorState {
        fun toConnectionFailed(e: SendbirdException): ConnectionFailed {
            return ConnectionFailed(
                ConnectionFailedStatData(
                    data.hostUrl,
                    data.connectionId,
                    data.connectionStartedAt,
                    data.accumulatedTrial,
                    deviceTimestamp - data.connectionStartedAt,
                    logiReceivedLatency = null,
                    e
                )
            )
        }

        /**
         * dnsLookUpResult may be null; it is only compared with the fallback value when Connected
         * builds its stat.
         */
        fun toWsOpened(dnsLookUpResult: DnsLookUpResult?): WsOpened {
            return WsOpened(
                WsOpenedStatData(
                    data.hostUrl,
                    data.connectionId,
                    data.connectionStartedAt,
                    data.accumulatedTrial,
                    deviceTimestamp - data.connectionStartedAt,
                    dnsLookUpResult
                )
            )
        }
    }

    /**
     * Data is null for the initial and reset states; ConnectionFailed and Disconnected supply it
     * so the next attempt inherits an id and a trial count.
     */
    data class Idle(val data: IdleStatData? = null) : WebSocketStatCollectorState {
        /**
         * Without data, it falls back to a fresh UUID and trial 1; the start time is always
         * stamped now.
         */
        fun toConnectionStarted(hostUrl: String): ConnectionStarted {
            return ConnectionStarted(
                ConnectionStartedStatData(
                    hostUrl,
                    data?.connectionId ?: randomUUID().toString(),
                    deviceTimestamp,
                    data?.accumulatedTrial ?: 1
                )
            )
        }
    }
}
