/*
 * True when no main exists or shouldBeReplacedWith reports it for initParams.
 */
package com.sendbird.android.internal.main

import com.sendbird.android.params.InitParams

internal fun SendbirdChatMain?.shouldCreateNewMain(initParams: InitParams): Boolean {
    return this == null || shouldBeReplacedWith(initParams)
}
