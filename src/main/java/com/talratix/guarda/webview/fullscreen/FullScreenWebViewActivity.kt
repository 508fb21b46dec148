/*
 * Hosts the shared web-view screen in a full-size activity. The screen gets a nav controller and
 * an activity observer built from that same controller. It is drawn over the theme background and
 * inset from the system bars.
 */
package com.talratix.guarda.webview.fullscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation18.toActivityObserver
import app.screens3.InjectableActivity
import app.webview.WebViewScreen
import app.compose.screen.ThemeLocals
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.navigation.compose.rememberNavController

class FullScreenWebViewActivity : InjectableActivity() {
    override fun isNoInternet(): Boolean = true

    @Composable
    override fun Content() {
        // Remembered so the same controller survives recomposition and is shared by the screen and
        // its observer.
        val navController = rememberNavController()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeLocals.appColors.current.background)
                .systemBarsPadding()
        ) {
            WebViewScreen(
                navController,
                this@FullScreenWebViewActivity.toActivityObserver(navController)
            )
        }
    }
}
