// Stand-in for the Sendbird Chat SDK (not served): writes Logger's entries to Android's log.
package com.sendbird.android.auth.log

import android.util.Log

internal class AndroidLogWriter : LogWriter {
    override fun print(level: AuthInternalLogLevel, tag: String, msg: String): Int {
        val priority = when (level) {
            AuthInternalLogLevel.INTERNAL, AuthInternalLogLevel.DEV, AuthInternalLogLevel.VERBOSE -> Log.VERBOSE
            AuthInternalLogLevel.DEBUG -> Log.DEBUG
            AuthInternalLogLevel.INFO -> Log.INFO
            AuthInternalLogLevel.WARN -> Log.WARN
            AuthInternalLogLevel.ERROR, AuthInternalLogLevel.NONE -> Log.ERROR
        }
        return Log.println(priority, tag, msg)
    }
}
