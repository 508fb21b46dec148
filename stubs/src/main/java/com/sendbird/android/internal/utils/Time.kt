// Stand-in for the Sendbird Chat SDK (not served): an amount of time in a known unit.
package com.sendbird.android.internal.utils

import java.util.concurrent.TimeUnit

interface Time {
    val value: Long
    val timeUnit: TimeUnit
}
