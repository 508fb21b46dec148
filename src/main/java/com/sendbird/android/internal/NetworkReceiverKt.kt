/*
 * Reports a network online only when it has internet capability and is validated.
 */
package com.sendbird.android.internal

import android.net.NetworkCapabilities

internal fun NetworkCapabilities.isOnline(): Boolean {
    return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
