/*
 * Holds two fixed composable lambdas: one shows JourneyPhaseCardLoader and the other shows
 * NumbersJourneyCard.
 */
package app.journey.ui

import androidx.compose.runtime.Composable

object JourneyComposables {
    val firstComposable: @Composable () -> Unit = {
        JourneyPhaseCardLoader()
    }
    val secondComposable: @Composable () -> Unit = {
        NumbersJourneyCard()
    }
}
