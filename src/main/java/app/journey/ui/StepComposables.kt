/*
 * Exposes a composable lambda whose body emits no UI at all.
 */
package app.journey.ui

import androidx.compose.runtime.Composable

object StepComposables {
    val composable: @Composable () -> Unit = {
    }
}
