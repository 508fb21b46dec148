// Stand-in for the Sendbird Chat SDK (not served): what every chat channel has, its URL.
package com.sendbird.android.channel

abstract class BaseChannel(val url: String)
