package app.navigation13

import app.layout.RemappingEncoder

/**
 * Holds only the loading flag, which defaults to false.
 */
data class MBandTroubleshootingUiState(
    val isLoading: Boolean = false
) : RemappingEncoder()
