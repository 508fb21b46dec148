/*
 * Builds a navigation destination's composable content, choosing the screen from the integer
 * `kind` and casting the untyped `target` to match. Kind 0 treats `target` as an
 * ActivityNavigationObserver, draws the firmware upgrade screen in a full-size box on the theme
 * background, and sends the Hilt view model's directions to that observer. Any other kind treats
 * `target` as a ChangeMfaMethodViewModel and shows its MFA setup screen. A target of the wrong
 * type for its kind throws ClassCastException when the content composes.
 */
package app.navigation.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import firmware.ui.FirmwareUpgradeInfoViewModel
import firmware.ui.FirmwareUpgradeScreen
import mfa.change.ui.ChangeMfaMethodViewModel
import mfa.change.ui.MfaSetupScreen

fun composableScreenDispatch(target: Any?, kind: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        0 -> {
            (target as ActivityNavigationObserver).run {
                SystemBarsEffect()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.background),
                ) {
                    FirmwareUpgradeScreen(
                        viewModel = hiltViewModel<FirmwareUpgradeInfoViewModel>().apply {
                            // The lifecycle owner is read here because CompositionLocals can only
                            // be read during composition, not inside the LaunchedEffect coroutine.
                            val lifecycleOwner = LocalLifecycleOwner.current
                            // Forward the view model's navigation directions to the observer.
                            LaunchedEffect(this) {
                                // `this@run` is the observer cast from `target`; keying the effect
                                // on the view model starts observation once per instance.
                                direction.observe(lifecycleOwner, this@run)
                            }
                        },
                    )
                }
            }
        }
        else -> {
            (target as ChangeMfaMethodViewModel).MfaSetupScreen()
        }
    }
}
