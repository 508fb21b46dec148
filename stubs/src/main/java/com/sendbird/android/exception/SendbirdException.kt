// Stand-in for the Sendbird Chat SDK (not served): the SDK's error, with its numeric code and,
// when another error caused it, that cause.
package com.sendbird.android.exception

import com.sendbird.android.auth.util.isTokenRevokeError

open class SendbirdException(message: String?, cause: Throwable?, val code: Int) : Exception(message, cause) {
    @JvmOverloads
    constructor(message: String?, code: Int = 0) : this(message, null, code)

    @JvmOverloads
    constructor(cause: Throwable?, code: Int = 0) : this(cause?.message, cause, code)

    companion object {
        @JvmStatic
        fun isTokenRevokeError(code: Int): Boolean = code.isTokenRevokeError
    }
}
