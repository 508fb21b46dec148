// Stand-in for the Sendbird Chat SDK (not served): the SDK products and platforms a user agent
// names, with the names the server reads.
package com.sendbird.android.internal.sb

internal enum class SendbirdProduct(val value: String) { AUTH("auth"), CHAT("chat") }

internal enum class SendbirdPlatform(val value: String) { ANDROID("android") }
