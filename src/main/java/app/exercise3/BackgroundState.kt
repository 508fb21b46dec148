/*
 * Holds a W_2 background and a velocity, which is also passed to the CountdownTimer constructor.
 */
package app.exercise3

import n1.W_2
import timer.CountdownTimer

data class BackgroundState(
        val background: W_2,
        val gameVelocity: Int): CountdownTimer(gameVelocity)
