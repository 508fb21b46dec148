package com.talratix.guarda.wearable.common.ui

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import base.BaseActivity
import navcontroller.createJourneyNavController
import navhost.wearNavHost
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class WearableActivity : BaseActivity() {

    /**
     * Lazy, so packageManager is read on first use after the activity is attached, and only once.
     */
    private val isWatch: Boolean by lazy { packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) }

    @Composable
    override fun Content() {
        val navController = createJourneyNavController()
        val onActivityResult = toActivityObserver(this, navController)
        wearNavHost(provider(), navController, onActivityResult)
    }

    /**
     * Watches use the bottom slide and other devices use the right-faded slide. Keep
     * popExitAnimationRes on the same branch so the enter and exit animations match.
     */
    override fun popEnterAnimationRes(): Int {
        return if (isWatch) {
            PageTransition.SlideInFromBottomTransition.popEnterRes
        } else {
            PageTransition.SlideInFromRightFadedTransition.popEnterRes
        }
    }

    override fun popExitAnimationRes(): Int {
        return if (isWatch) {
            PageTransition.SlideInFromBottomTransition.popExitRes
        } else {
            PageTransition.SlideInFromRightFadedTransition.popExitRes
        }
    }
}
