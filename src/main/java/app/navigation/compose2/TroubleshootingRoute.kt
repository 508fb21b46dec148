package app.navigation.compose2

import app.navigation18.NavRoute
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pinned serial name keeps encoded routes decodable after a move or rename. The primary
 * constructor gives `type` no default.
 */
@Serializable
@SerialName("com.talratix.guarda.wearable.common.ui.navigation.WearableScreens.TroubleshootingRoute")
data class TroubleshootingRoute(
    val type: TroubleshootingType,
) : NavRoute() {
    // `type` stays required when deserializing; only direct construction gets a default.
    constructor() : this(TroubleshootingType.MOVE_WEARABLE_NOT_FOUND)
}
