// Stand-in for the Sendbird Chat SDK (not served): the device details sent with a push token registration.
package com.sendbird.android.auth.user

import android.os.Build
import com.google.gson.annotations.SerializedName

internal data class PushDeviceInfo(
    @SerializedName("manufacturer") val manufacturer: String = Build.MANUFACTURER ?: "",
    @SerializedName("os_version") val osVersion: String = Build.VERSION.RELEASE ?: "",
)

internal data class PushData(
    @SerializedName("token") val token: String,
    @SerializedName("type") val tokenType: String,
)
