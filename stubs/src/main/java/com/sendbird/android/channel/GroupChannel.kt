// Stand-in for the Sendbird Chat SDK (not served): a group chat channel, known by its URL.
package com.sendbird.android.channel

class GroupChannel(val url: String)
