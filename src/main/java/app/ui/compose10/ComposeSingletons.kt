package app.ui.compose10

import androidx.compose.runtime.internal.ComposableLambda
import app.routines.ui.RoutineScreenLambdas

/**
 * Singleton Compose lambda wrapper used as the progress bar content.
 */
internal object ComposeSingletons {
    /**
     * Held in an object so every ProgressBar call shares one instance of this content lambda.
     */
    val contentLambda = ComposableLambda(1018175558, RoutineScreenLambdas(4), false)
}
