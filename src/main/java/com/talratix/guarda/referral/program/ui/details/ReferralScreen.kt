/*
 * Renders no UI. On first composition for a given view model, it subscribes an activity observer,
 * built from the hosting BaseComposeActivity and the navController, to the view model's direction
 * LiveData. The subscription is scoped to the current lifecycle owner.
 */
package com.talratix.guarda.referral.program.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.navigation18.toActivityObserver
import app.ui.base.BaseComposeActivity
import referral.program.details.ReferralProgramDetailsViewModel

/** Hands the details' directions (the share sheet, the finish with its result) to the activity's navigation. */
@Composable
fun ReferralScreen(viewModel: ReferralProgramDetailsViewModel, navController: NavHostController) {
    // Throws ClassCastException when the hosting context is not a BaseComposeActivity.
    val activity = LocalContext.current as BaseComposeActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        // LiveData delivers to this observer only while the owner is at least started, and removes
        // it when the owner is destroyed.
        viewModel.direction.observe(lifecycleOwner, activity.toActivityObserver(navController))
    }
}
