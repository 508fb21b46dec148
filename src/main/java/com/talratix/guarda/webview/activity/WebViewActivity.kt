/*
 * Hosts the web view navigation graph in an activity. A remembered Compose nav controller is
 * wrapped in an activity navigator, and both are handed to WebViewNavHost. Back pops that
 * controller's stack first and closes the activity only when nothing could be popped.
 */
package com.talratix.guarda.webview.activity

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import baseactivity.BaseActivity
import design.ActivityNavigator
import design.GuardaColor
import design.activityNavigator
import modifiers.fillAppWidth
import theme.GuardaTheme
import webnav.WebViewNavHost

class WebViewActivity : BaseActivity() {
    /**
     * The check is strictly greater than O (26), so API 26 gives false and only 27 and above give
     * true.
     */
    private val isApiAbove26 = Build.VERSION.SDK_INT > Build.VERSION_CODES.O

    @Composable
    override fun Content() {
        val navControllerCompose = rememberNavController()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GuardaTheme.colors.primary)
                .fillAppWidth(),
        ) {
            val activityNavigator: ActivityNavigator = activityNavigator(
                navControllerCompose,
            )
            WebViewNavHost(
                navController = navControllerCompose,
                navigator = activityNavigator,
                onBack = {
                    if (!navControllerCompose.popBackStack()) {
                        // popBackStack returned false, so no entry was popped and leaving the
                        // activity is the remaining back step.
                        finish()
                    }
                },
            )
        }
    }

    /**
     * Edge-to-edge is requested only on the API levels that isApiAbove26 accepts.
     */
    override fun isEdgeToEdge() = isApiAbove26

    override fun getThemeColor(): Int = GuardaColor.Primary.c_700

    override fun getStatusBarColor(): Int = GuardaColor.Primary.dark
}
