/*
 * Builds a query string that describes the SDKs in use. It lists the main SDK, device platform, OS
 * version, any extension SDKs, the auth SDK and any caller-added custom pairs. Entries are added
 * in a fixed order, with custom pairs always last.
 */
package com.sendbird.android.auth.sb

import com.sendbird.android.auth.SendbirdAuth
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent(internal val mainSdkInfo: SendbirdSdkInfo) {
    /**
     * Keyed by product, so each product holds at most one extension entry.
     */
    private val extensionSdks: MutableMap<SendbirdProduct, SendbirdSdkInfo> = mutableMapOf()
    private val authSdkInfo: SendbirdSdkInfo = SendbirdSdkInfo(
        SendbirdProduct.AUTH,
        SendbirdPlatform.ANDROID,
        SendbirdAuth.sdkVersion
    )
    val deviceOsPlatform: String = "android"

    val customData: MutableMap<String, String> = mutableMapOf()

    /**
     * Hands out the same map typed as a read-only Map, so callers see later changes to it.
     */
    fun getExtensionSdks(): Map<SendbirdProduct, SendbirdSdkInfo> {
        return extensionSdks
    }

    fun toQueryParamFormat(): String {
        val data = mutableListOf<Pair<String, String>>()
        data.add("main_sdk_info" to mainSdkInfo.toString())
        data.add("device_os_platform" to deviceOsPlatform)
        data.add("os_version" to SendbirdAuth.osVersion)
        // Omitted entirely rather than sent empty when no extension SDKs exist.
        if (extensionSdks.isNotEmpty()) {
            val formattedExtensions =
                extensionSdks.values.joinToString(",") { it.toString() }
            data.add("extension_sdk_info" to formattedExtensions)
        }
        data.add("auth_sdk_info" to authSdkInfo.toString())
        data.addAll(customData.toList())
        // With no extensions or custom data this yields four pairs, such as
        // "main_sdk_info=…&device_os_platform=android&os_version=…&auth_sdk_info=…".
        return data.joinToString("&") { "${it.first}=${it.second}" }
    }
}
