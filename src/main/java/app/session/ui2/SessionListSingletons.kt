/*
 * Holds one shared composable lambda wrapping PreviewContentDispatcher(4), exposed through
 * @JvmField as a plain field.
 */
package app.session.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import calendar.PreviewContentDispatcher

object SessionListSingletons {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(-619473699,
      false, PreviewContentDispatcher(4))
}
