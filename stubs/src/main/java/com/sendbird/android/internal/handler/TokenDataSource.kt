// Stand-in for the Sendbird Chat SDK (not served): where a change-log query starts from, a token
// from an earlier answer or, without one, a timestamp.
package com.sendbird.android.internal.handler

internal interface TokenDataSource {
    val token: String?
    val defaultTimestamp: Long?
}
