/*
 * Serializable NavRoute for pod-slipping tips, carrying an EngagementWithAdditionalInfo, which
 * must itself be serializable for this route to serialize.
 */
package app.navigation17

import app.navigation18.NavRoute
import bloom.navigation.model.EngagementWithAdditionalInfo
import kotlinx.serialization.Serializable

@Serializable
internal data class PodSlippingTipsRoute(
    val engagementWithAdditionalInfo: EngagementWithAdditionalInfo,
) : NavRoute()
