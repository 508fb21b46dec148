/*
 * Hosts the about screen, where a Hilt view model supplies the top bar's content and emits
 * navigation directions. Those directions are observed with the composition's lifecycle owner and
 * passed to an observer built from the local nav controller.
 */
package com.talratix.guarda.topnavigationbar.about

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.about.AboutTopBar
import app.about.AboutViewModel
import app.about.InjectableActivity
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import androidx.navigation.compose.rememberNavController

class AboutActivity : InjectableActivity() {

    @Composable
    override fun Content() {

        val navController = rememberNavController()

        val observer = toActivityObserver(
            navController = navController,
        )

        // The same instance is the LaunchedEffect key below, so the observe call runs again only
        // if a different view model is returned.
        val viewModel = hiltViewModel<AboutViewModel>()
        // Captured during composition because the LaunchedEffect block is not composable and
        // cannot read CompositionLocals itself.
        val lifecycleOwner = LocalLifecycleOwner.current

        // Forward the view model's navigation events to the activity once per view model.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, observer)
        }

        AboutTopBar(
            viewModel = viewModel,
            onBackButtonClick = {
                // Pops the navigation back stack first; the activity finishes only when nothing
                // could be popped.
                if (!navController.popBackStack()) finish()
            },
        )
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
