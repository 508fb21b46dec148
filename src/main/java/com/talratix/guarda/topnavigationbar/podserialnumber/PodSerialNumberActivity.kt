/*
 * Shows a back-button bar whose text is the serial number passed in the launching intent. A
 * remembered navigation controller decides whether a back press pops a destination or finishes the
 * activity.
 */
package com.talratix.guarda.topnavigationbar.podserialnumber

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.ui.navigation.BackButtonBar
import topbar.NavigationActivity
import app.navigation18.PageTransition

class PodSerialNumberActivity : NavigationActivity() {
    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        // The text falls back to an empty string when the intent has no extras or no
        // "serialNumber" entry.
        val serialNumber = intent.extras?.getString("serialNumber") ?: ""
        // Pops the navigation back stack first; the activity finishes only when nothing could be popped.
        BackButtonBar(onBackButtonClick = { if (!navController.popBackStack()) finish() }, text = serialNumber)
    }

    override fun getTitleResId(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popEnterRes
    }

    override fun getSubtitleResId(): Int {
        return PageTransition.SlideInFromRightFadedTransition.popExitRes
    }
}
