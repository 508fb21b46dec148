// Stand-in for the Sendbird Chat SDK (not served): the message sync of a channel; here only the
// directions a sync runs in, which its results name.
package com.sendbird.android.internal.caching.sync

class MessageSync {
    enum class Direction { PREV, NEXT }
}
