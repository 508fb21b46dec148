/*
 * Treats a network as online only when it offers internet and the system has validated it.
 */
@file:JvmName("NetworkReceiverKt")

package com.sendbird.android.auth

import android.net.NetworkCapabilities

internal fun NetworkCapabilities.isOnline(): Boolean {
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
