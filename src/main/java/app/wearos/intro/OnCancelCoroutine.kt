package app.wearos.intro

import com.talratix.guarda.domain.wearable.OS
import navigation.toDirection
import app.navigation.compose2.PermissionRoute
import routing.buildRouteConfig

internal class OnCancelCoroutine(private val viewModel: IntroWearOSViewModel) {
  suspend operator fun invoke() {
    viewModel.wearableEvents.trackAnotherButtonClick(OS.WEAR_OS)
    // launchSingleTop stops repeated taps from stacking more permission screens.
    viewModel.navigateTo(
      direction = PermissionRoute.toDirection(buildRouteConfig { launchSingleTop = true })
    )
  }
}
