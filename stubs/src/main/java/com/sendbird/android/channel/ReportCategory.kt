// Stand-in for the Sendbird Chat SDK (not served): the reasons a user, message or channel can be
// reported for.
package com.sendbird.android.channel

enum class ReportCategory { SUSPICIOUS, HARASSING, SPAM, INAPPROPRIATE }
