/*
 * Gives each animation state a start and end marker string; LOKI_TALKING is the only state.
 */
package com.talratix.guarda.common.ui.components.loki

enum class LokiAnimationState(val startMarker: String, val endMarker: String) {
    LOKI_TALKING("Open", "Rotation - Off")
}
