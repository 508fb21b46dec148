/*
 * Hosts the referral program details screen, where the screen and the navigation host share one
 * view model and nav controller, pages slide in from the bottom, and translucency is allowed only
 * above Android O. When a share flow returns canceled, the package saved in the view model's
 * shared preferences decides between recording a completed share and finishing, or recording a
 * dismissal.
 */
package com.talratix.guarda.referral.program.ui.details

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import referralnavigation.NavigationHost
import referralprogram.ReferralBaseActivity
import referral.program.details.ReferralProgramDetailsViewModel
import app.ui.support.applySystemBarsAppearance

class ReferralProgramDetailsActivity : ReferralBaseActivity() {

    /**
     * True only on API levels above O, so O itself gets false; it is declared before
     * isTranslucentAllowed, which reads it when initialized.
     */
    val isModernSdk: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    private val viewModel: ReferralProgramDetailsViewModel by viewModels()

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        ReferralScreen(
            viewModel = viewModel,
            navController = navController
        )

        applySystemBarsAppearance()

        NavigationHost(navController, viewModel)
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromBottomTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromBottomTransition.instance.popExitRes

    override val isTranslucentAllowed = isModernSdk

    override fun onShareResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED) {
            val referralCode = viewModel.referralCode
            val referralProgramEvents = viewModel.referralProgramEvents
            val appSharedPreferences = viewModel.appSharedPreferences
            // A stored package name, not the result code, marks the share as completed.
            if (appSharedPreferences.sharedPackage.isNotEmpty()) {
                referralProgramEvents.trackShareCompleted(
                    condition = referralCode,
                    externalAppBundleId = appSharedPreferences.sharedPackage,
                    referralType = "family"
                )
                // Cleared so a later canceled result counts as a dismissal rather than another
                // completed share.
                appSharedPreferences.sharedPackage = ""
                viewModel.navigateTo(NavDirection.FinishActivityWithResultDirection(1018))
            } else {
                referralProgramEvents.trackProgramDismissed(condition = referralCode)
            }
        }
    }
}
