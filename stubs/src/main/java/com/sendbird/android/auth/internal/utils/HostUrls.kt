// Stand-in for the Sendbird Chat SDK (not served): the API and web socket hosts used when the app
// gives none. There is no chat server; they point at the host named by the system property
// "sendbird.host", this machine by default, so nothing reaches an outside address.
package com.sendbird.android.auth.internal.utils

internal val sendbirdHost: String
    get() = System.getProperty("sendbird.host") ?: "localhost"

internal fun String.toApiHostUrl(): String = "http://$sendbirdHost/sendbird/$this"

internal fun String?.toWsHostUrl(appId: String): String = this ?: "ws://$sendbirdHost/sendbird/$appId"
