package app.journey

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/** The nav controller a journey's activity hands its screen and observer (the Dawn login's): Compose's own, kept across recompositions. */
@Composable
fun createJourneyNavController(): NavHostController = rememberNavController()
