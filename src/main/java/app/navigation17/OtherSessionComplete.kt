/*
 * Serializable route carrying an Int session duration and engagement info, so
 * EngagementWithAdditionalInfo must itself be serializable.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import bloom.navigation.model.EngagementWithAdditionalInfo
import app.navigation18.NavRoute

@Serializable
data class OtherSessionComplete(
    val sessionDuration: Int,
    val engagementWithAdditionalInfo: EngagementWithAdditionalInfo,
) : NavRoute()
