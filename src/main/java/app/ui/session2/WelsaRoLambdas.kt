/*
 * Holds two untracked composable lambda instances, each created once with its own fixed key: one
 * wraps ComposeContent(2), the other ComposeSlotLambda(3).
 */
package app.ui.session2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.therapist.ui.ComposeContent
import app.signup.eligibility.ComposeSlotLambda

object WelsaRoLambdas {
    val sessionLambda: ComposableLambda =
        composableLambdaInstance(1311553120, false, ComposeContent(2))
    val previewLambda: ComposableLambda =
        composableLambdaInstance(343496679, false, ComposeSlotLambda(3))
}
