/*
 * Pairs a pending API request's future with its start timestamp.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonElement
import java.util.concurrent.FutureTask

internal data class OngoingRequest(val requestedAt: Long, val future: FutureTask<com.google.gson.JsonObject>)
