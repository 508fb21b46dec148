/*
 * Triggers a full turn once: with expeditedPulse set and rotation still at zero, it marks
 * hasRotated and sets rotation to 360.
 */
package com.talratix.guarda.common.ui.components.floatingactions

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal suspend fun AnimatedTooltipCardEffect(
    expeditedPulse: Boolean,
    rotation: MutableFloatState,
    hasRotated: MutableState<Boolean>,
) {
    if (expeditedPulse && rotation.floatValue == 0f) {
        hasRotated.value = true
        rotation.floatValue = 360f
    }
}
