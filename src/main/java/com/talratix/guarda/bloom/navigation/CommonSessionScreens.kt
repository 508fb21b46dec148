/*
 * Defines the serializable GalvoLix route, by default a pod session entered from a session pause,
 * with an enum telling whether entry was from a pause.
 */
package com.talratix.guarda.bloom.navigation

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

sealed class CommonSessionScreens {

    @Serializable
    data class GalvoLixRoute(
        val isPodSession: Boolean = true,
        val entryPoint: EntryPoint = EntryPoint.SESSION_PAUSE,
    ) : NavRoute() {

        enum class EntryPoint {
            SESSION_PAUSE,
            DEFAULT;

            fun isFromSessionPause() = this == SESSION_PAUSE
        }
    }

}
