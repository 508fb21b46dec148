/*
 * One shared composable lambda that emits no UI, for empty slots.
 */
package app.lorralia.visualsignals

import androidx.compose.runtime.Composable

internal object EmptyLambdaHolder {
    val EmptyLambda: @Composable () -> Unit = {}
}
