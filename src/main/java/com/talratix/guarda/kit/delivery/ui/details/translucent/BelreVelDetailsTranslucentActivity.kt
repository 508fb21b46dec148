/*
 * Shows BelreVelScreen in an activity whose window can be translucent. Content remembers a
 * navigation controller and feeds the converted memberUnit to the screen. The screen's body comes
 * from the ComposeLambda extension called on that controller with this activity. Enter and exit
 * use the pop resources of the slide-in-from-bottom transition.
 */
package com.talratix.guarda.kit.delivery.ui.details.translucent

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.kit.delivery.BelreVelScreen
import kittranslucent.ComposeLambda
import belrevel.InjectableActivity
import memberunit.toMemberUnitType
import app.navigation18.PageTransition

class BelreVelDetailsTranslucentActivity : InjectableActivity() {

    // Translucent window only above API 26
    private val supportsTranslucency = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        BelreVelScreen(unitProvider.memberUnit.toMemberUnitType()) {
            navController.ComposeLambda(this@BelreVelDetailsTranslucentActivity)
        }
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromBottomTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromBottomTransition.instance.popExitRes

    /**
     * Returns the flag fixed at construction, so the answer is false on API 26 and below.
     */
    override fun isTranslucent(): Boolean = supportsTranslucency
}
