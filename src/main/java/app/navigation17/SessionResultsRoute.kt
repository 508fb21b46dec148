/*
 * Serializable NavRoute for session results, combining session data, engagement details and a
 * showPodSlippingTips flag.
 */
package app.navigation17

import app.navigation18.NavRoute
import bloom.navigation.model.EngagementWithAdditionalInfo
import bloom.navigation.model.SessionCompleteData
import kotlinx.serialization.Serializable

/**
 * The generated serializer encodes every constructor property, so both model types must be
 * serializable too.
 */
@Serializable
internal data class SessionResultsRoute(
    val sessionCompleteData: SessionCompleteData,
    val engagementWithAdditionalInfo: EngagementWithAdditionalInfo,
    val showPodSlippingTips: Boolean,
) : NavRoute()
