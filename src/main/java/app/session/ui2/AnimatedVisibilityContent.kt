/*
 * Wraps ExerciseSetRow in a lambda whose receiver is AnimatedVisibilityScope, so callers can pass
 * it straight in as AnimatedVisibility content; the scope itself is unused.
 */
package app.session.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import exercise.ExerciseResults

fun AnimatedVisibilityContent(
    exerciseResults: ExerciseResults,
    color: Color,
    showSkeleton: Boolean,
    showHeader: Boolean,
    showButton: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ExerciseSetRow(
        exerciseResults,
        color,
        showSkeleton,
        showHeader,
        showButton,
    )
}
