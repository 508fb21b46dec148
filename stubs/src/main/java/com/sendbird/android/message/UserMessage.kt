// Stand-in for the Sendbird Chat SDK (not served): a text message a user sends to a channel.
package com.sendbird.android.message

class UserMessage(val message: String) : BaseMessage()
