package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

// Singleton — cheap container. Holds references only, no captured state.
object OnboardingComposables {
    /**
     * A single stored lambda, so every caller passes the same instance.
     */
    val itemContent: @Composable AnimatedContentScope.(String) -> Unit =
        { text -> BodyTextAnimationContent(text) }
}
