/*
 * Hosts a status flow in Compose. Content pairs a remembered navigation controller with an
 * activity observer and calls SystemBarsEffect. It then renders StatusNavHost inside
 * BelreVelScreen, keyed by the converted inner unit. Unlike the details activity, the transitions
 * read pop resources from the transition object directly.
 */
package com.talratix.guarda.kit.delivery.ui.status

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.navigation4.StatusNavHost
import app.kit.delivery.BelreVelScreen
import app.belrevel.InjectingActivity
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.support.SystemBarsEffect

class BelreVelStatusActivity : InjectingActivity() {
    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // The observer and StatusNavHost receive the same controller, so both work on one
        // navigation state.
        val navigationObserver = toActivityObserver(this, navController)
        SystemBarsEffect(false, false)
        BelreVelScreen(unitProvider.inner.toMemberUnitType()) {
            StatusNavHost(navController, navigationObserver)
        }
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.popExitRes
}
