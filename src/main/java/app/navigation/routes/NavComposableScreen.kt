/*
 * Builds the body of a composable troubleshooting destination. Each time it composes, it applies
 * the system bars effect and turns the holder's inner value into a member unit type and an
 * environment type. It then wraps the screen in a program-name label and a LocalMemberUnitType
 * provider. The view model comes from hiltViewModel, so it is scoped to the back stack entry. Its
 * direction stream is observed with the current lifecycle owner, so directions reach the handler.
 */
package app.navigation.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.environment2.ProgramNameLabel
import app.holder.SourceHolder
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import storage.sharedpreferences.ext.toEnvironmentType
import storage.sharedpreferences.ext.toMemberUnitType
import troubleshooting.TroubleshootingScreen
import troubleshooting.TroubleshootingViewModel
import wearable.LocalMemberUnitType

/**
 * The wearable troubleshooting destination (WearableActivity's TroubleshootingRoute): the screen reads the member's
 * unit and program strings from [unitProvider]; its directions go to [navigationHandler].
 */
fun NavComposableScreen(
    navigationHandler: ActivityNavigationObserver,
    unitProvider: SourceHolder,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SystemBarsEffect()
    val unit = unitProvider.inner.toMemberUnitType()
    ProgramNameLabel(unit, unitProvider.inner.toEnvironmentType()) {
        // The view model and screen must sit inside this provider, or their reads of
        // LocalMemberUnitType would not see this unit.
        CompositionLocalProvider(LocalMemberUnitType provides unit) {
            val viewModel = hiltViewModel<TroubleshootingViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the view model, so the observer is registered once per instance rather than
            // on every recomposition.
            LaunchedEffect(viewModel) {
                viewModel.direction.observe(lifecycleOwner, navigationHandler)
            }
            TroubleshootingScreen(viewModel = viewModel)
        }
    }
}
