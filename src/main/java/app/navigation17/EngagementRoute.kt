/*
 * Navigation route carrying a pod-session flag and an engagement; its fixed serial name keeps the
 * encoded type name separate from this package.
 */
package app.navigation17

import app.navigation18.NavRoute
import bloom.navigation.model.EngagementWithAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.bloom.navigation.CommonSessionScreens.EngagementRoute")
data class EngagementRoute(
    val isPodSession: Boolean,
    val engagementWithAdditionalInfo: EngagementWithAdditionalInfo,
) : NavRoute()
