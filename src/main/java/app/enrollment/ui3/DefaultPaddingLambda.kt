package app.enrollment.ui3

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import app.animation.o0_2

/**
 * Transition spec that always animates with a default spring.
 */
internal val DefaultPaddingLambda: @Composable o0_2.b_2.() -> SpringSpec<Any?> = { spring() }
