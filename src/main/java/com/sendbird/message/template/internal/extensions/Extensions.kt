/*
 * Posts work to the main thread through one shared, lazily created Handler.
 */
package com.sendbird.message.template.internal.extensions

import android.os.Handler
import android.os.Looper

private val uiThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

internal fun <T> T?.runOnUiThread(block: (T) -> Unit) {
    // A null receiver skips the block; otherwise the block runs later.
    this?.run {
        uiThreadHandler.post { block(this) }
    }
}
