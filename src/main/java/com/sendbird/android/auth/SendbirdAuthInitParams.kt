/*
 * Bundles the inputs for building an auth instance. SendbirdAuth caches instances by appId, and
 * provider constructs the instance itself.
 */
package com.sendbird.android.auth

import android.content.Context

import com.sendbird.android.internal.sb.SendbirdSdkInfo

@InternalAuthAPI
internal data class SendbirdAuthInitParams(
    val context: Context,
    val appId: String,
    val appVersion: String?,
    val useLocalCache: Boolean,
    val useDnsFallback: Boolean,
    val mainSdkInfo: SendbirdSdkInfo,
    val provider: SendbirdAuthMainProvider
)
