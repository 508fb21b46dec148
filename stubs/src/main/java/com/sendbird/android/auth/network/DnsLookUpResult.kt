// Stand-in for the Sendbird Chat SDK (not served): how the host name of the last connection was looked up.
package com.sendbird.android.auth.network

internal enum class DnsLookUpResult {
    NEVER_TRIED,
    SUCCEEDED_WITH_DEFAULT_DNS,
    FAILED_AFTER_DEFAULT_DNS,
    SUCCEEDED_WITH_FALLBACK_DNS,
    FAILED_AFTER_FALLBACK_DNS,
}
