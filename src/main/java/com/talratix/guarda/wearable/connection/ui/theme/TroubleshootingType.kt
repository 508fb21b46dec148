package com.talratix.guarda.wearable.connection.ui.theme

import com.talratix.guarda.domain.wearable.OS
import kotlinx.serialization.Serializable

/**
 * Which wearable problem the troubleshooting screen explains; TroubleshootingRoute carries it.
 * os is the wearable whose search found no device; the missing companion app has none.
 */
@Serializable
enum class TroubleshootingType(val os: OS?) {
    MOVE_WEARABLE_NOT_FOUND(OS.MOVE_WEAR),
    WEAROS_WEARABLE_NOT_FOUND(OS.WEAR_OS),
    WEAROS_APP_NOT_FOUND(null),
}
