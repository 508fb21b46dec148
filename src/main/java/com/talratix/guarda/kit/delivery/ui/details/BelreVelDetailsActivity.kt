/*
 * Hosts a details screen in Compose. Content remembers a navigation controller and passes the
 * converted inner unit to BelreVelScreen. It hands ActivityActionLambda both the controller and
 * this activity.
 */
package com.talratix.guarda.kit.delivery.ui.details

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.compose.lambdas.ActivityActionLambda
import app.kit.delivery.BelreVelScreen
import kit.delivery.details.BelreVelBaseActivity
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation18.PageTransition

class BelreVelDetailsActivity : BelreVelBaseActivity() {
    @Composable
    override fun Content() {
        // rememberNavController keeps one controller across recompositions, so the back stack is
        // not rebuilt on each redraw.
        val navController = rememberNavController()
        BelreVelScreen(unitProvider.inner.toMemberUnitType()) {
            app.compose.lambdas.ActivityActionLambda(navController, this@BelreVelDetailsActivity)
        }
    }

    /**
     * Enter and exit take the pop resources of the slide-in-from-right transition.
     */
    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
