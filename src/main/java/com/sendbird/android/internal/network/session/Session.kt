/*
 * Keeps one user's session key and its services in memory, writing each accepted key to
 * SessionKeyPrefs under that userId. loadFromCache seeds it from storage, then setSessionKey
 * replaces the key only when the new services' top weight is not lower than the held one's.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.auth.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    val sessionKeyPrefs: SessionKeyPrefs,
) {
    internal val services: List<Service> get() = sessionKeyInfo?.services.orEmpty()
    internal val sessionKey: String? get() = sessionKeyInfo?.sessionKey
    /**
     * Only the first listed service counts, so a Feed key listed second does not make this true.
     */
    internal val isFeedSession: Boolean get() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
        // A key for a higher-weighted service is not replaced by one for a lower-weighted service.
        val currentServices = this.sessionKeyInfo?.services
        // An empty current list scores Int.MIN_VALUE and an empty new list scores Int.MAX_VALUE,
        // so neither blocks replacement; equal weights also replace.
        if (currentServices != null &&
            (currentServices.maxOfOrNull { it.weight } ?: Int.MIN_VALUE) > (sessionKeyInfo.services.maxOfOrNull { it.weight } ?: Int.MAX_VALUE)
        ) {
            Logger.d("Current service priority is higher than new one. Skip setting session key.")
            return false
        }

        this.sessionKeyInfo = sessionKeyInfo
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session =
            Session(
                userId = userId,
                sessionKeyInfo = sessionKeyPrefs.decryptedSessionKey(userId)
                    ?.let { SessionKeyInfo(it.sessionKey, it.services) },
                sessionKeyPrefs = sessionKeyPrefs
            )
    }
}
