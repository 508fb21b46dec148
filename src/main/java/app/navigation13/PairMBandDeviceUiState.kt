/*
 * Screen state: the pairing status, the band's name for the description, and whether onboarding is
 * loading.
 */
package app.navigation13

import uistate.UiState
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus

data class PairMBandDeviceUiState(
  val pairDeviceStatus: PairDeviceStatus,
  val deviceName: String,
  val isLoadingOnboarding: Boolean,
) : UiState()
