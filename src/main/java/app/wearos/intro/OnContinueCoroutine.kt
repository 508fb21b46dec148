/*
 * Decides where continue leads by querying wearOS in two steps. An empty device list or a failed
 * device lookup goes to troubleshooting. A null companion-app result goes to the not-installed
 * screen; otherwise setup starts with the device passed as URL-encoded JSON. Both of the last two
 * routes carry the intro route's redirect.
 */
package app.wearos.intro

import com.talratix.guarda.domain.wearable.Device as WearDevice
import app.pair.urlEncode
import app.navigation18.create
import app.result.Result2 as DataResult
import app.navigation.compose2.SetupWearOsRoute
import app.navigation.compose2.TroubleshootingRoute
import app.navigation.compose2.WearOsAppNotInstalledRoute
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType
import app.ext.toJson

internal class OnContinueCoroutine(private val viewModel: IntroWearOSViewModel) {
  suspend operator fun invoke() {
    val retrieveDevicesResult: DataResult<List<WearDevice>> = viewModel.wearOS.isConnected()
    if (retrieveDevicesResult is DataResult.Success) {
      val wearDevices: List<WearDevice> = retrieveDevicesResult.data
      // The early return keeps the companion-app check from running with no devices, which also
      // keeps first() below from throwing on an empty list.
      if (wearDevices.isEmpty()) {
        viewModel.navigateTo(
          direction = TroubleshootingRoute(TroubleshootingType.WEAROS_WEARABLE_NOT_FOUND).create()
        )
        return
      }
      val retrievePairedVerityWearResult: DataResult<WearDevice?> =
        viewModel.wearOS.isCompanionAppInstalled()
      // Any result here other than Success leads to no navigation at all.
      if (retrievePairedVerityWearResult is DataResult.Success) {
        val wearableApp: WearDevice? = retrievePairedVerityWearResult.data
        // A null result sends the id of the first connected device. For example, with devices [A,
        // B] the route gets A's id.
        if (wearableApp == null) {
          viewModel.navigateTo(
            direction =
              WearOsAppNotInstalledRoute(
                  deviceId = wearDevices.first().id,
                  redirect = viewModel.wearableState.redirect,
                )
                .create()
          )
        } else {
          // The device is turned into JSON and URL-encoded so it can travel as a single route
          // argument.
          viewModel.navigateTo(
            direction =
              SetupWearOsRoute(
                  deviceJson = wearableApp.toJson().urlEncode(),
                  redirect = viewModel.wearableState.redirect,
                )
                .create()
          )
        }
      }
    }
    // This is checked separately after the Success branch. A result cannot be both types, so at
    // most one of the two branches navigates.
    if (retrieveDevicesResult is DataResult.ErrorResult) {
      viewModel.navigateTo(
        direction = TroubleshootingRoute(TroubleshootingType.WEAROS_WEARABLE_NOT_FOUND).create()
      )
    }
  }
}
