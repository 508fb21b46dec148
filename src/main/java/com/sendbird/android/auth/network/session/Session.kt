/*
 * Holds one user's current session key and its service list in memory and writes each accepted key
 * through to SessionKeyPrefs. loadFromCache builds a Session from whatever the prefs return for
 * the user, which may be nothing. setSessionKey is the only way the key changes after that, and it
 * refuses keys whose services rank lower than the current ones.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.log.Logger

internal data class Session(
    private val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    private val sessionKeyPrefs: SessionKeyPrefs
) {
    val services: List<Service> get() = sessionKeyInfo?.services ?: emptyList()
    val sessionKey: String? get() = sessionKeyInfo?.sessionKey
    /**
     * True only when Feed is the first listed service; an empty list gives null from firstOrNull
     * and so false.
     */
    internal val isFeedSession: Boolean get() = services.firstOrNull() == Service.Feed

    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
        val oldKeyInfo = this.sessionKeyInfo
        if (oldKeyInfo != null) {
            // Keep the current key when its services outrank the new ones.
            val maxPriorityOfOldService = oldKeyInfo.services.maxOfOrNull { it.weight }
            // An empty new service list falls back to the old maximum, so the two compare equal
            // and the new key is accepted; for example, old max 3 and new max 2 is rejected, while
            // old 3 and new 3 is accepted.
            val maxPriorityOfNewService = sessionKeyInfo.services.maxOfOrNull { it.weight } ?: maxPriorityOfOldService
            if (maxPriorityOfOldService != null && maxPriorityOfNewService != null &&
                maxPriorityOfOldService > maxPriorityOfNewService
            ) {
                Logger.d("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }
        this.sessionKeyInfo = sessionKeyInfo
        // saveSessionKey catches and logs its own failures, so true is returned even when
        // persisting fails.
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    companion object {
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            // Null when nothing is stored or the stored seed belongs to another user id; the
            // Session is still built, with no key info.
            val info = sessionKeyPrefs.decryptedSessionKey(userId)
                ?.let { SessionKeyInfo(it.sessionKey, it.services) }
            return Session(userId, info, sessionKeyPrefs)
        }
    }
}
