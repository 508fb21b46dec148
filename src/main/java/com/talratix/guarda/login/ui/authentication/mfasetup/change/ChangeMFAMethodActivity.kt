/*
 * Hosts the change-MFA-method flow in Compose. RenderContent creates a nav controller and gets a
 * Hilt-provided ChangeMfaMethodViewModel. It sends the view model's direction stream to that
 * controller through an activity observer, and ScreenHelper.showScreen draws the screens. The base
 * activity's icon and title hooks return resource ids from a page transition, and its version hook
 * returns an SDK check made once at construction.
 */
package com.talratix.guarda.login.ui.authentication.mfasetup.change

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.rememberNavController
import changemethod.ChangeMfaMethodBaseActivity
import mfa.change.ui.ChangeMfaMethodViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.resources.ScreenHelper
import app.ui.resources.showScreen

@AndroidEntryPoint
class ChangeMFAMethodActivity : ChangeMfaMethodBaseActivity() {

    @Composable
    override fun RenderContent() {
        // rememberNavController keeps one controller across recompositions, so the observer and
        // showScreen act on the same back stack.
        val navHostController = rememberNavController()
        val observer = toActivityObserver(this, navHostController)
        val viewModel = hiltViewModel<ChangeMfaMethodViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Forward the view model's navigation directions to the nav controller
        LaunchedEffect(viewModel) {
            // The effect is keyed on viewModel, so observe is registered once per view model
            // instance rather than on every recomposition.
            viewModel.direction.observe(lifecycleOwner, observer)
        }

        ScreenHelper.showScreen(navHostController, viewModel)
    }

    override fun getIconRes(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getTitleRes(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    private val isOreoOrNewer = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    override fun isOreoOrNewer(): Boolean = isOreoOrNewer

}
