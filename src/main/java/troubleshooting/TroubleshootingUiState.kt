/*
 * Holds the chosen troubleshooting type, which defaults to MOVE_WEARABLE_NOT_FOUND, and its
 * content, which stays null until the screen stores it.
 */
package troubleshooting

import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType
import uistate.UiState
import app.wearable.ui2.TroubleshootingInfo

data class TroubleshootingUiState(
    val troubleshootingType: TroubleshootingType = TroubleshootingType.MOVE_WEARABLE_NOT_FOUND,
    val troubleshootingInfo: TroubleshootingInfo? = null
) : UiState()
