package session.intro

import uistate.UiState

import app.activity3.Preview

/**
 * UI state of the session intro.
 */
data class EvveVioUiState(
    val isLoading: Boolean = false,
    val activityPreview: Preview? = null,
    val showConnectionErrorBottomSheet: Boolean = false,
    val showRationaleBottomSheet: Boolean = false,
    val showBluetoothBottomSheet: Boolean = false,
    val showLocationBottomSheet: Boolean = false,
    val showConnectBottomSheet: Boolean = false,
    val showPairBottomSheet: Boolean = false,
    val isConnectionLoading: Boolean = false,
    val isPhoenixActivity: Boolean = false,
    val requestPermissions: Boolean = false,
) : UiState()
