/*
 * Predicate that is true only when `type.J0().l()` is non-null and is an `O_2` or a `P_2`.
 */
package app.types.checks

import kotlin.reflect.jvm.internal.impl.types.n0_2
import wK.O_2
import wK.P_2

object ClassifierTypePredicate : (n0_2) -> Boolean {
  override fun invoke(type: n0_2): Boolean {
    val descriptor = type.J0().l()
    return descriptor != null &&
      (descriptor is O_2 || descriptor is P_2)
  }
}
