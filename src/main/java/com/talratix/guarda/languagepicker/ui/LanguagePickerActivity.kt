/*
 * Runs the language picker as a Compose screen. The screen gets its own navigation controller and
 * an observer built from it. Enter and exit use the pop resources of the slide-in-from-right faded
 * transition.
 */
package com.talratix.guarda.languagepicker.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import resetpassword.HiltLanguagePickerBase as LanguagePickerBaseActivity
import languagescreen.languagePickerScreen
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver

class LanguagePickerActivity : LanguagePickerBaseActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val navigationObserver = toActivityObserver(navController)
        // Back first tries the screen's own stack. popBackStack returns false when nothing was
        // popped, and only then does the activity finish.
        languagePickerScreen(
            navController,
            navigationObserver,
            onBackNavigationPressed = { if (!navController.popBackStack()) finish() }
        )
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes
}
