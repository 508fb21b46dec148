/*
 * Hosts a Compose screen that builds a Hilt view model factory for the current
 * ViewModelStoreOwner, obtains SyteNixViewModel with it, and forwards the view model's direction
 * stream to an observer tied to a fresh NavController. While the view model's state reports
 * loading, a themed loading screen is shown; otherwise SyteNixApp renders inside ResponsiveStyles.
 * The activity also supplies slide-from-bottom animations and locks orientation only on newer API
 * levels.
 */
package com.talratix.guarda.weekly.progress.report.ui

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.content.LoadingScreen
import app.member.ui.ResponsiveStyles
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import hiltcompose.createHiltViewModelFactory
import androidx.navigation.compose.rememberNavController
import weekly.report.SyteNixBaseActivity
import weekly.report.SyteNixViewModel

class SyteNixActivity : SyteNixBaseActivity() {

    /**
     * True on API 27 and above, because the check is strictly greater than O (26); on API 26
     * itself it is false.
     */
    private val isAtLeastApi27 = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(this, navController)
        // Resolve the Hilt view model from the current ViewModelStoreOwner
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = createHiltViewModelFactory(viewModelStoreOwner)
        // Owners that supply default creation extras pass them on, so the factory gets the same
        // extras a default provider would; other owners get empty extras.
        val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModel = viewModel(SyteNixViewModel::class.java, viewModelStoreOwner, null, factory, extras)
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model, so the observer is registered once per view model instance
        // rather than on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.direction.observe(lifecycleOwner, navigationObserver)
        }
        if (viewModel.state.value.isLoading) {
            LoadingScreen(background = LocalAppColors.current.loadingBackground)
        } else {
            ResponsiveStyles {
                SyteNixApp(navController, viewModel)
            }
        }
    }

    /**
     * Enter and exit both use the pop resources of the slide-from-bottom transition.
     */
    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }

    override fun shouldLockOrientation() = isAtLeastApi27

    companion object {
        const val DEFAULT_SCREEN_INDEX = 0
    }
}
