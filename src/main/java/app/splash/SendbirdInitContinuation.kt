/*
 * Connects the chat client, then navigates to the next splash destination.
 */
package app.splash

import sendbird.ConnectResult

suspend fun SplashViewModel.sendbirdInitAndConnect() {
  // Success and failure both navigate the same way.
  when (sendbirdManager.fullConnect()) {
    is ConnectResult.Failed -> {
      val nextDirection = getNextDirection()
      navigateTo(nextDirection)
    }

    ConnectResult.Success -> {
      val nextDirection = getNextDirection()
      navigateTo(nextDirection)
    }
  }
}
