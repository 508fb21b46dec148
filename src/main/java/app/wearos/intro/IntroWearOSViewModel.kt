/*
 * Holds the intro screen's dependencies and its decoded route arguments. The separate function and
 * coroutine classes read these to track analytics events and to navigate.
 */
package app.wearos.intro

import analytics.wearable.PairDeviceAnalytics as WearableEvents
import analytics.wearable.WearablePairingAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.talratix.guarda.domain.wearable.OS
import app.share.FlavorInfo as FlavorUtils
import app.navigation.compose2.IntroWearOsRoute
import app.navigation12.BaseStateViewModel
import app.wear.os.WearOS

class IntroWearOSViewModel(
  val flavorUtils: FlavorUtils,
  val wearableEvents: WearableEvents,
  val wearOS: WearOS,
  val wearablePairingAnalytics: WearablePairingAnalytics,
  savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<IntroWearOSUiState>() {
  /**
   * Builds a new default IntroWearOSUiState on every read.
   */
  override val uiState: IntroWearOSUiState get() {
    return IntroWearOSUiState()
  }

  /**
   * Decoded once from the SavedStateHandle at construction. OnContinueCoroutine forwards its
   * redirect to the next route.
   */
  val wearableState: IntroWearOsRoute = savedStateHandle.toRoute<IntroWearOsRoute>()

  /**
   * The open event is tracked once per view model instance, when it is constructed.
   */
  init {
    wearableEvents.trackOpen(OS.WEAR_OS)
  }
}
