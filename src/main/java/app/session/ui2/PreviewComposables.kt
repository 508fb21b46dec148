/*
 * Wraps PreviewLambda(3) as an untracked composable lambda instance under a fixed key.
 */
package app.session.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.PreviewLambda

val PreviewComposables =
    composableLambdaInstance(
        471516411,
        false,
        PreviewLambda(3)
    )
