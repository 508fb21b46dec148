package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

// Singleton — cheap container. Holds references only, no captured state.
object TitleComposables {
    /**
     * A single stored lambda, so every caller passes the same instance.
     */
    val titleContent: @Composable AnimatedContentScope.(String) -> Unit =
        { titleText -> TitleAnimationContent(titleText) }
}
