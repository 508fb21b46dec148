/*
 * Holds one ComposableLambda, built when the object is first accessed, wrapping
 * DetectSleepContinuation(0).
 */
package motivation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultsHolder {
  val transitionSpec: ComposableLambda = composableLambdaInstance(-2059699691, false, DetectSleepContinuation(0))
}
