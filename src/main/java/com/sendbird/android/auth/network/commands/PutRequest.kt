package com.sendbird.android.auth.network.commands

import okhttp3.RequestBody

/**
 * Interface to retrieve request body for making server API request.
 *
 */
internal interface PutRequest : ApiRequest {
    /**
     * The body of the request.
     */
    val requestBody: RequestBody
}
