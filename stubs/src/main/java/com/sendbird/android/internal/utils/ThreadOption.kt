// Stand-in for the Sendbird Chat SDK (not served): runs the app's callbacks on the thread the SDK
// delivers them on, Android's main thread.
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper

/** Runs block with target on the main thread; nothing runs when there is no target. */
internal fun <T> runOnThreadOption(target: T?, block: (T) -> Unit) {
    if (target == null) return
    val looper = Looper.getMainLooper()
    if (looper.thread === Thread.currentThread()) {
        block(target)
    } else {
        Handler(looper).post { block(target) }
    }
}
