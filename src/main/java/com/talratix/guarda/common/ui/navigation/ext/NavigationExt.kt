/*
 * Gets a Hilt-provided view model and subscribes the given navigation observer to its direction
 * stream. The subscription is bound to the current composition's lifecycle owner.
 */
package com.talratix.guarda.common.ui.navigation.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

@Composable
inline fun <reified VM : BaseStateViewModel<*>> hiltViewModelWithNavigation(
    navigationObserver: ActivityNavigationObserver,
): VM {
    val viewModel = hiltViewModel<VM>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so recomposition does not register the observer again; a new view
    // model instance subscribes anew.
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigationObserver)
    }
    return viewModel
}
