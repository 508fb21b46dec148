// Stand-in for the Sendbird Chat SDK (not served): what a feed channel change-log query asks for.
package com.sendbird.android.params

class FeedChannelChangeLogsParams(var includeEmpty: Boolean = false)
