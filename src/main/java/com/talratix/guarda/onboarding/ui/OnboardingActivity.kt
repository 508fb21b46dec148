/*
 * Hosts the onboarding navigation graph, giving it a nav controller and a navigator from
 * toActivityObserver, imported here as createAppNavigator. Both transitions use the pop variants
 * of the bottom slide, so entry uses popEnterRes rather than enterRes.
 */
package com.talratix.guarda.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver as createAppNavigator
import onboardingnav.OnboardingNavHost

class OnboardingActivity : ComponentManagedActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        OnboardingNavHost(navController, createAppNavigator(this, navController))
    }

    override fun getEnterAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popEnterRes
    }

    override fun getExitAnimation(): Int {
        return PageTransition.SlideInFromBottomTransition.popExitRes
    }

}
