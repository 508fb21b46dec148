/*
 * Groups a session's type, duration, display text, image and asset URLs, external key and
 * orientation as plain data with no logic.
 */
package app.session7

import com.talratix.guarda.domain.session.BloomSessionType
import com.talratix.guarda.session.logic.programs.nextsession.Orientation

data class OtherSessionConfigs(
    val sessionType: BloomSessionType,
    val sessionDuration: Int,
    val name: String,
    val description: String,
    val imageUrl: String,
    val assetUrl: String,
    val externalSessionKey: String,
    val orientation: Orientation,
)
