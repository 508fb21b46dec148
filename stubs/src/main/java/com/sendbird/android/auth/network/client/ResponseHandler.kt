// Stand-in for the Sendbird Chat SDK (not served): told the outcome of a request.
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.internal.utils.Response

fun interface ResponseHandler<T> {
    fun onResult(response: Response<T>)
}
