/*
 * Builds an SDK user-agent string in query-parameter form from the chat SDK's own info, any
 * registered extension SDKs and free-form custom pairs. Callers fill extensionSdks and customData,
 * then call toQueryParamFormat to serialize the current state.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val mainSdkInfo = SendbirdSdkInfo(SendbirdProduct.CHAT, SendbirdPlatform.ANDROID, SendbirdChat.getSdkVersion())
    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()
    val deviceOsPlatform = "android"
    val osVersion = SendbirdChat.getOsVersion()
    val customData = mutableMapOf<String, String>()

    fun toQueryParamFormat(): String {
        val paramMap = mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to osVersion,
        )

        if (extensionSdks.isNotEmpty()) {
            // Extension SDKs are comma-joined into one value, so this key appears at most once.
            paramMap += "extension_sdk_info" to extensionSdks.values.joinToString(",") { it.toString() }
        }

        // Custom pairs follow the fixed keys in insertion order, since mutableMapOf keeps that
        // order.
        paramMap += customData.toList()

        return paramMap.joinToString("&") { "${it.first}=${it.second}" }
    }
}
