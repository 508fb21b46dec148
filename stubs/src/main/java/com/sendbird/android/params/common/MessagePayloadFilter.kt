// Stand-in for the Sendbird Chat SDK (not served): which extra parts of each message a message
// query asks the server for.
package com.sendbird.android.params.common

class MessagePayloadFilter(
    var includeMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeThreadInfo: Boolean = false,
    var includeParentMessageInfo: Boolean = false,
)
