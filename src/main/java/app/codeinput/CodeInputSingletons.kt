/*
 * Holds one shared composable lambda instance that wraps ContentLambda(3).
 */
package app.codeinput

import androidx.compose.runtime.internal.composableLambdaInstance
import app.pair.ContentLambda

object CodeInputSingletons {
  val lambda = composableLambdaInstance(543793588, false, ContentLambda(3))
}
