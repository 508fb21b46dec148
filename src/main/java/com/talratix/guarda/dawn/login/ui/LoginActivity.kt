/*
 * Hosts the login screen in a Compose activity. Content creates a journey navigation controller
 * and wraps it with this activity into an observer. It then applies the default system bar
 * appearance and passes both the controller and the observer to LoginScreen. Transitions use the
 * same fade pop resources as the intro activity.
 */
package com.talratix.guarda.dawn.login.ui

import androidx.compose.runtime.Composable
import app.journey.createJourneyNavController
import app.login.LoginScreen
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import app.compose.ComposeActivity
import app.ui.support.applySystemBarsAppearance

class LoginActivity : ComposeActivity() {

  val isFlagEnabled: Boolean = true

  @Composable
  override fun Content() {
    val navController = createJourneyNavController()
    val activityNavigator = toActivityObserver(this, navController)
    applySystemBarsAppearance()

    LoginScreen(navController, activityNavigator)
  }

  override fun getEnterAnimation(): Int = PageTransition.FadeInAndOutTransition.popEnterRes

  override fun getExitAnimation(): Int = PageTransition.FadeInAndOutTransition.popExitRes
}
