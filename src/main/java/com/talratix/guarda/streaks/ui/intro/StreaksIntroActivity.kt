/*
 * Hosts the streaks intro Compose graph with a remembered nav controller and an observer built
 * from that controller. It uses right-slide transitions for enter and exit and locks orientation
 * only on API levels above 26.
 */
package com.talratix.guarda.streaks.ui.intro

import android.os.Build
import androidx.compose.runtime.Composable
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.streaks.intro2.BaseStreaksIntroActivity
import dashboard.academy.stories.StreaksIntroNavHost
import androidx.navigation.compose.rememberNavController

internal class StreaksIntroActivity : BaseStreaksIntroActivity() {
    /**
     * True when SDK_INT is greater than 26; read once per activity instance.
     */
    private val isApi27Plus = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        StreaksIntroNavHost(navController, toActivityObserver(navController = navController))
    }

    override fun getEnterAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popEnterRes

    override fun getExitAnimation() = PageTransition.SlideInFromRightFadedTransition.instance.popExitRes

    override fun shouldLockOrientation() = isApi27Plus
}
