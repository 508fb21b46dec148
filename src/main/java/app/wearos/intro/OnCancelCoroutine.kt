/*
 * Cancel flow. It records the "another" button click, then navigates to the permission route.
 */
package app.wearos.intro

import com.talratix.guarda.domain.wearable.OS
import androidx.navigation.navOptions
import app.navigation.compose2.PermissionRoute
import app.navigation18.create

internal class OnCancelCoroutine(private val viewModel: IntroWearOSViewModel) {
  suspend operator fun invoke() {
    viewModel.wearableEvents.trackAnotherButtonClick(OS.WEAR_OS)
    // launchSingleTop avoids a second permission entry when that destination is already on top of
    // the stack.
    viewModel.navigateTo(
      direction = PermissionRoute.create(navOptions { launchSingleTop = true })
    )
  }
}
