/*
 * Shows the legal documents destination with a remembered navigation controller and its observer.
 * The pop resources of the slide-in-from-right faded transition serve as enter and exit
 * animations.
 */
package com.talratix.guarda.legal.documents.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.legal.LegalBaseActivity
import legalscreen.legalDocumentsDestination
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class LegalDocumentsActivity : LegalBaseActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(navController)
        // Back leaves the activity only once the in-screen stack cannot be popped any further.
        legalDocumentsDestination(
            navController,
            navigationObserver,
            onBackNavigationPressed = { if (!navController.popBackStack()) finish() }
        )
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
