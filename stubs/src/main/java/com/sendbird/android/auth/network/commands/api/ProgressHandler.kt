// Stand-in for the Sendbird Chat SDK (not served): told how much of an upload has been sent.
package com.sendbird.android.auth.network.commands.api

fun interface ProgressHandler {
    fun onProgress(requestId: String?, bytesSent: Long, totalBytesSent: Long, totalBytesToSend: Long)
}
