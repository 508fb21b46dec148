/*
 * Returns the splash view model's resolved next navigation direction.
 */
package app.splash

import app.navigation18.NavDirection

suspend fun SplashViewModel.getNextDirection(): NavDirection {
  return resolveSplashState()
}
