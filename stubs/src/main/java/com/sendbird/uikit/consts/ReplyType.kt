// Stand-in for the Sendbird UIKit (not served): how a channel shows replies.
package com.sendbird.uikit.consts

enum class ReplyType { NONE, QUOTE_REPLY, THREAD }
