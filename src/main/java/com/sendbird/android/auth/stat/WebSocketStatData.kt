/*
 * Holds snapshots of a WebSocket connection's progress as immutable data classes, each keyed by
 * host URL and connection id. Later variants repeat the earlier fields and add their own, such as
 * start time, trial count, open latency and DNS result.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.exception.SendbirdException

/**
 * Sealed, so every variant is declared here and a when over it needs no else branch.
 */
internal sealed interface WebSocketStatData {
    val hostUrl: String
    val connectionId: String

    data class IdleStatData(
        override val hostUrl: String,
        override val connectionId: String,
        val accumulatedTrial: Int
    ) : WebSocketStatData

    data class ConnectionStartedStatData(
        override val hostUrl: String,
        override val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int
    ) : WebSocketStatData

    data class WsOpenedStatData(
        override val hostUrl: String,
        override val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int,
        val webSocketOpenedLatency: Long,
        val dnsLookUpResult: DnsLookUpResult?,
    ) : WebSocketStatData

    /**
     * logiReceivedLatency is nullable here, unlike in ConnectedStatData, so a failure can be
     * recorded whether or not that latency was measured.
     */
    data class ConnectionFailedStatData(
        override val hostUrl: String,
        override val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int,
        val webSocketOpenedLatency: Long,
        val logiReceivedLatency: Long?,
        val e: SendbirdException
    ) : WebSocketStatData

    data class ConnectedStatData(
        override val hostUrl: String,
        override val connectionId: String,
        val connectionStartedAt: Long,
        val accumulatedTrial: Int,
        val webSocketOpenedLatency: Long,
        val logiReceivedLatency: Long,
        val dnsLookUpResult: DnsLookUpResult?,
    ) : WebSocketStatData

    /**
     * Carries no start time, trial count or latencies, only an error code and reason.
     */
    data class DisconnectedStatData(
        override val hostUrl: String,
        override val connectionId: String,
        val errorCode: Int,
        val reason: String,
    ) : WebSocketStatData
}
