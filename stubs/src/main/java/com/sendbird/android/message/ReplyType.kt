// Stand-in for the Sendbird Chat SDK (not served): which replies a message list holds.
package com.sendbird.android.message

enum class ReplyType { NONE, ALL, ONLY_REPLY_TO_CHANNEL }
