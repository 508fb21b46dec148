/*
 * Enumerates three bottom-sheet identifiers: active program, return kit and underage.
 */
package com.talratix.guarda.dashboard.hub.ui.hub.model

enum class HubBottomSheetId {
    ACTIVE_PROGRAM,
    RETURN_KIT,
    UNDERAGE,
}
