/*
 * Eight constants naming room events, from connection changes to track changes.
 */
package com.talratix.livekitmanager

enum class LiveKitRoomEvent {
    CONNECTED,
    RECONNECTED,
    DISCONNECTED,
    FAILED_TO_CONNECT,
    LOCAL_TRACK_SUBSCRIBED,
    RECONNECTING,
    TRACK_UNPUBLISHED,
    PARTICIPANT_DISCONNECTED,
}
