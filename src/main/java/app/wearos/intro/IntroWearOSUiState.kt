/*
 * Immutable intro screen state; both flags are false when it is built without arguments.
 */
package app.wearos.intro

import uistate.UiState

data class IntroWearOSUiState(
  val multipleDevicesSupported: Boolean = false,
  val isLoading: Boolean = false,
) : UiState()
