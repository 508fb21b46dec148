// Stand-in for the Sendbird Chat SDK (not served): a request that only warms up the HTTP client of one type; it asks for the application settings.
package com.sendbird.android.auth.network.commands.api

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest

internal class DummyRequest(override val okHttpType: OkHttpType) : GetRequest {
    override val url: String = "/v3/sdk/dummy"
    override val isCurrentUserRequired: Boolean get() = false
    override val isSessionKeyRequired: Boolean get() = false
    override val logEnabled: Boolean get() = false
    override val skipApiDedup: Boolean get() = true
}
