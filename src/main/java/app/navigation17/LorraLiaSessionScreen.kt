/*
 * Argument-free navigation route, declared as a serializable data object singleton.
 */
package app.navigation17

import kotlinx.serialization.Serializable
import app.navigation18.NavRoute

@Serializable
data object LorraLiaSessionScreen : NavRoute()
