/*
 * Hosts the intro flow in an injectable activity. Content builds a navigation controller and wraps
 * it, together with this activity, into an observer that it hands to IntroScreen. It also applies
 * the system bar appearance. Both the enter and the exit animation use the pop resources of the
 * fade transition.
 */
package com.talratix.guarda.dawn.intro.ui

import androidx.compose.runtime.Composable
import app.inject2.IntroScreen
import app.inject2.InjectableActivity
import app.navigation18.PageTransition
import app.navigation18.toActivityObserver
import androidx.navigation.compose.rememberNavController
import app.ui.support.applySystemBarsAppearance

class IntroActivity : InjectableActivity() {

  @Composable
  override fun Content() {
    val navController = rememberNavController()
    val activityNavigator = toActivityObserver(this, navController)
    applySystemBarsAppearance(true, false)

    IntroScreen(activityNavigator)
  }

  override fun getEnterAnimation(): Int = PageTransition.FadeInAndOutTransition.popEnterRes

  override fun getExitAnimation(): Int = PageTransition.FadeInAndOutTransition.popExitRes
}
