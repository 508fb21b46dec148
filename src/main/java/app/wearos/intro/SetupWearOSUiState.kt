/*
 * Immutable pairing-screen state: the watch being set up plus four flags, all false by default,
 * changed only through copy.
 */
package app.wearos.intro

import uistate.UiState
import com.talratix.guarda.domain.wearable.Device as WearableDevice

data class SetupWearOSUiState(
  val multipleDevicesSupported: Boolean = false,
  val isLoading: Boolean = false,
  val device: WearableDevice? = null,
  val isConnected: Boolean = false,
  val error: Boolean = false,
) : UiState()
