// Stand-in for the Sendbird UIKit (not served). Init is local work, so it succeeds for any app
// id that is set; it keeps the adapter it was given.
package com.sendbird.uikit

import android.content.Context
import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter

object SendbirdUIKit {
    @Volatile
    var adapter: SendbirdUIKitAdapter? = null
        private set

    fun initFromForeground(adapter: SendbirdUIKitAdapter, context: Context) {
        val handler = adapter.getInitResultHandler()
        if (adapter.getAppId().isEmpty()) {
            handler.onInitFailed(SendbirdException("No app id", INVALID_INITIALIZATION))
            return
        }
        this.adapter = adapter
        handler.onInitSucceed()
    }

    /** The SDK's error code for an init without an app id. */
    const val INVALID_INITIALIZATION = 800100
}
