// Stand-in for the Sendbird Chat SDK (not served): the outcome of a request, either its value or
// the error it failed with.
package com.sendbird.android.auth.internal.utils

import com.sendbird.android.exception.SendbirdException

sealed class Response<out T> {
    class Success<out T>(val value: T) : Response<T>()

    /** isSubscribable: the failure may still be followed by a later result for the same call. */
    class Failure(val e: SendbirdException, val isSubscribable: Boolean = false) : Response<Nothing>()

    /** The error of a failure, null for a success. */
    val failure: SendbirdException? get() = (this as? Failure)?.e
}
