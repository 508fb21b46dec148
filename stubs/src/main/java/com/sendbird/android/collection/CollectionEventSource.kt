// Stand-in for the Sendbird Chat SDK (not served): what caused a change that a channel or
// message collection reports; the EVENT_ sources come from the server's events.
package com.sendbird.android.collection

enum class CollectionEventSource(val isFromEvent: Boolean) {
    CHANNEL_CHANGELOG(false),
    CHANNEL_REFRESH(false),
    MESSAGE_CHANGELOG(false),
    MESSAGE_FILL(false),
    LOCAL_MESSAGE_PENDING_CREATED(false),
    LOCAL_MESSAGE_RESEND_STARTED(false),
    LOCAL_MESSAGE_FAILED(false),
    LOCAL_MESSAGE_CANCELED(false),
    EVENT_CHANNEL_CHANGED(true),
    EVENT_MESSAGE_SENT(true),
    EVENT_MESSAGE_UPDATED(true),
    EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED(true),
    EVENT_REACTION_UPDATED(true),
    EVENT_THREAD_INFO_UPDATED(true),
    EVENT_USER_UNMUTED(true),
}

/** Something whose origin a log line can name. */
interface Traceable {
    val traceName: String
    val isFromEvent: Boolean
}
