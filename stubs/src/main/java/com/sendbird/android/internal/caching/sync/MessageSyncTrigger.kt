// Stand-in for the Sendbird Chat SDK (not served): why a message sync of a channel was started
// or stopped.
package com.sendbird.android.internal.caching.sync

internal enum class MessageSyncTrigger { CONSTRUCTOR, DISPOSE }
