/*
 * Wraps a pinned message, holding only the message itself.
 */
package com.sendbird.android.message

public class PinnedMessage(
    public val message: BaseMessage
)
