// Stand-in for the Sendbird Chat SDK (not served): the token and web socket host a connection is made with.
package com.sendbird.android.auth.network.connection

internal data class ConnectionManagerData(val authToken: String?, val wsHostUrl: String)
