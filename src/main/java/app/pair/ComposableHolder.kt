/*
 * Holds one shared ComposableLambda, built once around AnimatedItemLambda(3).
 */
package app.pair

import androidx.compose.runtime.internal.ComposableLambda
import move.prescription.ui.AnimatedItemLambda

object ComposableHolder {
    val composableLambda = ComposableLambda(-1639428805, AnimatedItemLambda(3), false)
}
