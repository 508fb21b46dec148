package com.talratix.guarda.wearable.connection.ui.theme

import kotlinx.serialization.Serializable

/**
 * Which wearable problem the troubleshooting screen explains; TroubleshootingRoute carries it.
 */
@Serializable
enum class TroubleshootingType {
    MOVE_WEARABLE_NOT_FOUND,
    WEAROS_WEARABLE_NOT_FOUND,
    WEAROS_APP_NOT_FOUND,
}
