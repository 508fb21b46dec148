/*
 * Wraps the shimmer placeholder body as an untracked composable lambda instance.
 */
package app.session.ui2

import androidx.compose.runtime.internal.composableLambdaInstance

val PreviewComposablesB =
    composableLambdaInstance(
        -732445521,
        false,
        PlaceholderLambda()
    )
