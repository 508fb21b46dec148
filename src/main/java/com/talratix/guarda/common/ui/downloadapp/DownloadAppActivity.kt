/*
 * Hosts a Compose screen that swallows system back presses, applies SystemBarsEffect and renders
 * ScanHint. ScanHint gets a remembered navigation controller that toActivityObserver has tied to
 * this activity.
 */
package com.talratix.guarda.common.ui.downloadapp

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import base.ScanBaseActivity
import app.scan.ScanHint
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.ui.support.SystemBarsEffect

class DownloadAppActivity : ScanBaseActivity() {

    override fun getTitleRes(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getDescriptionRes(): Int = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    @Composable
    override fun RenderContent() {
        // The remembered empty lambda keeps one instance across recompositions, and BackHandler's
        // interception then makes system back do nothing on this screen.
        val callback = remember { {} }
        BackHandler(onBack = callback)

        SystemBarsEffect()

        // rememberNavController keeps the same controller across recompositions before it is
        // passed through toActivityObserver.
        val naviController = toActivityObserver(this@DownloadAppActivity, rememberNavController())
        ScanHint(naviController)
    }
}
