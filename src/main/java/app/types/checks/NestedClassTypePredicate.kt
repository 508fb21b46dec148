/*
 * Predicate that is true only when `type.J0().l()` is a `P_2` whose `d_6()` result is an `O_2`;
 * null gives false.
 */
package app.types.checks

import kotlin.reflect.jvm.internal.impl.types.n0_2
import wK.O_2
import wK.P_2

object NestedClassTypePredicate : (n0_2) -> Boolean {
  override fun invoke(type: n0_2): Boolean {
    val descriptor = type.J0().l()
    return descriptor != null &&
      descriptor is P_2 &&
      descriptor.d_6() is O_2
  }
}
