/*
 * Holds one shared composable lambda instance that wraps ScreenContentLambda(0) for reuse.
 */
package app.exercise.result

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

val cardLambda: ComposableLambda = composableLambdaInstance(-248492645, false, ScreenContentLambda(0))
