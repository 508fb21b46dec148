// Stand-in for the Sendbird Chat SDK (not served): which HTTP client a request goes through
// (the default one, one with a long timeout, or the one for background sync).
package com.sendbird.android.auth.network.client

internal enum class OkHttpType(val value: String) { DEFAULT("default"), LONG("long"), BACK_SYNC("back_sync") }
