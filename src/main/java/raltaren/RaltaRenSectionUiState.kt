/*
 * Immutable flags that the card composable reads to choose what to draw.
 */
package raltaren

import app.layout.RemappingEncoder

data class RaltaRenSectionUiState(
    val isLoading: Boolean = true,
    val isCardVisible: Boolean = false,
    val isMBandOs: Boolean = false,
) : RemappingEncoder()
