// Stand-in for the Sendbird Chat SDK (not served): the base of every chat message. No chat server
// is reachable here, so no message is ever received; the type is what the callers need.
package com.sendbird.android.message

abstract class BaseMessage {
    /** A short text of the message for log lines. */
    fun summarizedToString(): String = javaClass.simpleName
}
