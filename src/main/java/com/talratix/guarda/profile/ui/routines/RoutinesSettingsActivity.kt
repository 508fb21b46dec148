/*
 * Draws the routines settings screen full size on the app background color, inset from the system
 * bars, and routes its navigation to this activity through an observer. The theme and title
 * overrides return the faded right slide-in transition's enter and exit resources.
 */
package com.talratix.guarda.profile.ui.routines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.compose.rememberNavController
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import routines.BaseRoutinesSettingsActivity
import app.routines.ui.RoutinesSettingsScreen
import app.compose.screen.ThemeLocals.appColors
import app.ui.support.SystemBarsEffect

class RoutinesSettingsActivity : BaseRoutinesSettingsActivity() {
    @Composable
    override fun Content() {
        // Runs the shared system bars effect as part of each composition of Content.
        SystemBarsEffect()

        // The background comes before systemBarsPadding in the modifier chain, so the color fills
        // the whole area behind the bars while the screen itself is inset from them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.current.background, RectangleShape)
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Navigation goes through an observer bound to this
            // activity and a journey nav controller.
            RoutinesSettingsScreen(
                handler = toActivityObserver(
                    this@RoutinesSettingsActivity,
                    rememberNavController()
                )
            )
        }
    }

    override val themeRes: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.enterRes

    override val titleRes: Int
        get() = PageTransition.SlideInFromRightFadedTransition.instance.exitRes
}
