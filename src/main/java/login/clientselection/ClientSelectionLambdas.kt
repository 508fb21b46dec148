/*
 * Holds one shared composable lambda, created once when the object is first accessed.
 */
package login.clientselection

import androidx.compose.runtime.internal.ComposableLambda


internal object ClientSelectionLambdas {
    val clientSelectionLambda = ComposableLambda(-1096187073, ClientSelectionComposableLambda(0.toByte(), 0), false)
}
