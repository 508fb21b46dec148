// Stand-in for the Sendbird Chat SDK (not served): where Logger sends each entry.
package com.sendbird.android.auth.log

internal interface LogWriter {
    fun print(level: AuthInternalLogLevel, tag: String, msg: String): Int
}
