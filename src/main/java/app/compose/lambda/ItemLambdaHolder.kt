/*
 * Supplies the default loading indicator that VideoPlayerScreen shows while buffering.
 */
package app.compose.lambda

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

object ItemLambdaHolder {
    val itemLambda: @Composable () -> Unit = {
        CircularProgressIndicator()
    }
}
