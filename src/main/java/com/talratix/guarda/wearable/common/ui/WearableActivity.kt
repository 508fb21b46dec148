/*
 * Hosts the wearable navigation graph in a Compose activity and picks pop transitions by device
 * form factor. Content creates a nav controller, wraps it with this activity in an activity-result
 * observer, and passes both with unitProvider to wearNavHost. Both pop-animation overrides read
 * the same watch flag.
 */
package com.talratix.guarda.wearable.common.ui

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.compose.ComposeActivity
import navhost.wearNavHost
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class WearableActivity : ComposeActivity() {

    /**
     * Resolved once on first use and cached, since the system feature check does not change while
     * the activity lives.
     */
    private val isWatch: Boolean by lazy { packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) }

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val onActivityResult = toActivityObserver(this, navController)
        wearNavHost(unitProvider, navController, onActivityResult)
    }

    /**
     * Watches use the bottom slide and other devices use the right-faded slide. Keep
     * getPopExitAnimation on the same branch so the enter and exit animations match.
     */
    override fun getPopEnterAnimation(): Int {
        return if (isWatch) {
            PageTransition.SlideInFromBottomTransition.popEnterRes
        } else {
            PageTransition.SlideInFromRightFadedTransition.popEnterRes
        }
    }

    override fun getPopExitAnimation(): Int {
        return if (isWatch) {
            PageTransition.SlideInFromBottomTransition.popExitRes
        } else {
            PageTransition.SlideInFromRightFadedTransition.popExitRes
        }
    }
}
