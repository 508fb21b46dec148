// Stand-in for the Sendbird Chat SDK (not served): the SDK's error, with its numeric code.
package com.sendbird.android.exception

open class SendbirdException(message: String?, val code: Int = 0) : Exception(message)
