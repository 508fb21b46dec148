/*
 * Derives a response's latency in milliseconds as the received timestamp minus the sent timestamp.
 */
package com.sendbird.android.auth.util

import okhttp3.Response

internal val Response.latency: Long
    get() = receivedResponseAtMillis - sentRequestAtMillis
