/*
 * Holds one shared composable lambda wrapping ScreenContentLambda(0, 2), exposed through @JvmField
 * as a plain field.
 */
package app.session.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.screens.ScreenContentLambda

object SessionCardsSingletons {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
      -356975627, false, ScreenContentLambda(0, 2))
}
