// Stand-in for the Sendbird Chat SDK (not served): what a load of a channel's messages asks for
// (how many before and after the point, which custom types, which extra parts).
package com.sendbird.android.params

import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.common.MessagePayloadFilter

class MessageListParams {
    var previousResultSize: Int = 40
    var nextResultSize: Int = 40
    var replyType: ReplyType = ReplyType.NONE
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()
    /** Only messages of these custom types; none means every message. */
    var customTypes: Collection<String>? = null
}
