/*
 * Shows the testimonial form as an animated Compose navigation graph whose start screen comes from
 * a string resource, with right-slide transitions for entering and leaving.
 */
package com.talratix.guarda.testimonial.ui

import androidx.compose.runtime.Composable
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.testimonial.form.TestimonialHiltActivity
import app.ui.flags.AnimatedNavHostScreen
import com.talratix.guarda.R
import androidx.navigation.compose.rememberNavController

class TestimonialActivity : TestimonialHiltActivity() {
    @Composable
    override fun Content() {
        // Remembered, so the same controller and its back stack survive recomposition.
        val navController = rememberNavController()

        // The start destination is passed as a resource id, not a route string, so editing that
        // resource changes the first screen.
        AnimatedNavHostScreen(
            startDestination = R.string.tst_start_destination,
            navController = navController,
            navigationObserver = toActivityObserver(navController = navController),
        )
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
