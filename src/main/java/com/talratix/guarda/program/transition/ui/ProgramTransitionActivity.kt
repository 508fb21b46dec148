/*
 * Shows the program transition screens edge to edge inside StorageValues, giving the screen the
 * context, a journey nav controller and this activity for navigation. Theme and title map to the
 * bottom slide-in transition's resource IDs.
 */
package com.talratix.guarda.program.transition.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import enablecamera.JourneyScreens
import app.navigation18.PageTransition
import theme.StorageValues
import transition.BaseProgramTransitionActivity

/**
 * Activity displaying the program transition screens.
 */
class ProgramTransitionActivity : BaseProgramTransitionActivity() {
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navController = JourneyScreens.createJourneyNavController()
        StorageValues {
            ProgramTransitionScreen(
                context = context,
                navController = navController,
                navigation = this@ProgramTransitionActivity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off system window fitting so content can draw behind the system bars, before
        // super.onCreate runs.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
    }

    override val themeRes: Int
        get() = PageTransition.SlideInFromBottomTransition.instance.enterResId

    override val titleRes: Int
        get() = PageTransition.SlideInFromBottomTransition.instance.exitResId

    /**
     * The comparison is strictly greater, so API 26 itself counts as not modern; the value is
     * fixed once, when the activity is constructed.
     */
    override val isModernApi = Build.VERSION.SDK_INT > Build.VERSION_CODES.O
}
