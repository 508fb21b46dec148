// Stand-in for the Sendbird Chat SDK (not served): how the socket frames are compressed; the code is sent with the connect request.
package com.sendbird.android.auth.network

internal enum class CompressionType(val code: Int) {
    NONE(0),
    GZIP(1),
}
