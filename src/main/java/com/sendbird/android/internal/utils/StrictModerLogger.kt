/*
 * Logs StrictMode thread and VM violations as errors unless the stack trace text contains an
 * allow-listed fragment. Both callbacks share the same filter.
 */
package com.sendbird.android.internal.utils

import android.os.StrictMode.OnThreadViolationListener
import android.os.StrictMode.OnVmViolationListener
import android.os.strictmode.Violation
import com.sendbird.android.auth.log.Logger

internal object StrictModerLogger : OnThreadViolationListener, OnVmViolationListener {
    private val allowList = listOf(
        "com.android.commands.am.Instrument\$TextStatusReporter",
        "androidx.test.runner.AndroidJUnitRunner",
        "Untagged socket detected;"
    )

    override fun onThreadViolation(v: Violation) {
        val violationStackTrace = v.stackTraceToString()
        // This is a plain substring test on the whole trace, so one matching fragment in any frame
        // suppresses the log.
        if (allowList.any { it in violationStackTrace }) return
        Logger.e("StrictMode policy violation:", v)
    }

    override fun onVmViolation(v: Violation) {
        val violationStackTrace = v.stackTraceToString()
        if (allowList.any { it in violationStackTrace }) return
        Logger.e("StrictMode policy violation:", v)
    }
}
