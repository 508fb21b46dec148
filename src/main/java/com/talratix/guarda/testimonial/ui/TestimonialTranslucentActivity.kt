/*
 * Shows the testimonial graph from its own translucent start resource, sliding in and out from the
 * bottom rather than from the right as TestimonialActivity does. Orientation is locked only on API
 * levels above 26.
 */
package com.talratix.guarda.testimonial.ui

import android.os.Build
import androidx.compose.runtime.Composable
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.testimonial.form.HiltBaseActivity
import app.ui.flags.AnimatedNavHostScreen
import com.talratix.guarda.R
import androidx.navigation.compose.rememberNavController

class TestimonialTranslucentActivity : HiltBaseActivity() {
    /**
     * True for API 27 and later; read once per instance.
     */
    private val isApi27Plus = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    override fun getEnterAnimation() = PageTransition.SlideInFromBottomTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromBottomTransition.instance.popExitRes

    override fun shouldLockOrientation() = isApi27Plus

    @Composable
    override fun Content() {
        val navController = rememberNavController()

        // Only this start resource differs from TestimonialActivity, so both open
        // AnimatedNavHostScreen but on different first screens.
        AnimatedNavHostScreen(
            startDestination = R.string.tst_start_translucent_destination,
            navController = navController,
            navigationObserver = toActivityObserver(navController = navController),
        )
    }
}
