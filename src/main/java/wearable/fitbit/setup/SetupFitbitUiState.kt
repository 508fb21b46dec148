/*
 * Screen flags for Fitbit pairing; only multipleDevicesSupported starts true.
 */
package wearable.fitbit.setup

import uistate.UiState

data class SetupFitbitUiState(
  val multipleDevicesSupported: Boolean = true,
  val isLoading: Boolean = false,
  val isConnected: Boolean = false,
  val error: Boolean = false,
) : UiState()
