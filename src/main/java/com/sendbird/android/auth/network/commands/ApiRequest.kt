package com.sendbird.android.auth.network.commands

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.client.SocketEventDedupData

/**
 * Interface to retrieve API related information for making server API request.
 *
 */
internal interface ApiRequest : Request {
    /**
     * The API url path. This differs depending on each API specification.
     */
    val url: String

    /**
     * API requests require an ack by default, overriding the value from Request.
     */
    override val isAckRequired: Boolean
        get() = true

    /**
     * Whether current user ID is required for this API or not.
     *
     */
    val isCurrentUserRequired: Boolean
        get() = true

    /**
     * Whether current user session key is required for this API or not.
     *
     */
    val isSessionKeyRequired: Boolean
        get() = true

    val logEnabled: Boolean
        get() = true

    /**
     * The custom header of the request.
     */
    val customHeader: Map<String, String>
        get() = emptyMap()

    /**
     * The okhttp type that will be used for the request.
     */
    val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT

    val autoRefreshSession: Boolean
        get() = true

    val currentUserId: String?
        get() = null

    /**
     * When true, this request opts out of API-level deduplication.
     */
    val skipApiDedup: Boolean
        get() = false

    /**
     * A null or empty set registers nothing when passed to
     * WebSocketEventDeduplicator.addSocketEventDedupData.
     */
    val socketEventDedupDataSet: Set<SocketEventDedupData>?
        get() = null

    val waitUntilConnected: Boolean
        get() = true

    /**
     * Null means no dedup key is supplied for this request.
     */
    val apiDedupKey: String?
        get() = null
}
