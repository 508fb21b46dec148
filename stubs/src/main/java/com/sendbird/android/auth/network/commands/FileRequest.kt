// Stand-in for the Sendbird Chat SDK (not served): a request that uploads a file and can be cancelled by its id.
package com.sendbird.android.auth.network.commands

internal interface FileRequest : PostRequest {
    val requestId: String
}
