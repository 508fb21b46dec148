/*
 * Sets formattedPhone to true only when showIcon is set and never resets it.
 */
package app.torbeto.ui

import androidx.compose.runtime.MutableState

suspend fun MessagesRevealEffectAlt(
    showIcon: Boolean,
    formattedPhone: MutableState<Boolean>,
) {
    if (showIcon) {
        formattedPhone.value = true
    }
}
