/*
 * Draws the splash screen: a full-screen box in the theme's splash colour, with a centred image
 * and a version label near the bottom. After one second, the image passes two things to the view
 * model through onSplashContentShown: a permission-request launcher and a finish callback. The
 * finish callback calls onSplashFinished with the current lifecycle owner and the navigation
 * observer. The launcher's result handler calls that same callback, so the permission path also
 * ends in onSplashFinished.
 */
package app.splash

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import app.ui.dimens11.Dimens
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R

@Composable
fun SwordSplash(launcher: ActivityNavigationObserver, viewModel: SplashViewModel) {
  SystemBarsEffect()

  Box(
      modifier = Modifier
          .fillMaxSize()
          .background(ThemeLocals.LocalColors.current.splashBackground)
          .systemBarsPadding(),
      contentAlignment = Alignment.BottomStart,
  ) {
    // Both children fill the box, so the version label is drawn over the splash content.
    SplashContent(launcher, viewModel)
    VersionLabel()
  }
}

@Composable
fun VersionLabel() {
  val versionText = "7.22.1 (4021)"

  Column(
      modifier = Modifier.fillMaxSize().padding(bottom = Dimens.spacingLarge),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
        versionText,
        color = ThemeLocals.LocalColors.current.splashForeground,
        style = ThemeLocals.LocalTypography.current.bodyMedium,
    )
  }
}

@Composable
fun SwordSplashContent(callback: () -> Unit) {
  // Show the splash image for one second before moving on
  LaunchedEffect(Unit) {
    // The effect is keyed on Unit, so this wait runs once each time the content enters
    // composition, not again on recomposition.
    delay(1000)
    callback()
  }

  Image(
      painterResource(R.drawable.nux_success_next2),
      contentDescription = "",
  )
}

@Composable
fun SplashContent(launcher: ActivityNavigationObserver, viewModel: SplashViewModel) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val onFinished: () -> Unit = { viewModel.onSplashFinished(lifecycleOwner, launcher) }
  // The permission result is ignored: whether it is granted or denied, the handler only runs
  // onFinished.
  val resultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { onFinished() }

  Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    SwordSplashContent { viewModel.onSplashContentShown(resultLauncher, onFinished) }
  }
}
